/*
 * Keeps the course list screen in step with a CoursesViewModel. The model is observed in slot 0
 * and its courses list in slot 1. Each change callback sets only the dirty bit for the property it
 * affects. executeBindings then runs up to three independent groups, chosen by masks: visibility
 * from hasCourses, the arrangement and item binder, and the items. mDirtyFlags is shared between
 * the callbacks and the bind pass and is guarded by synchronizing on this.
 */
package com.fendavio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CourseSelectBindingImpl extends CourseSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CourseSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root LinearLayout at 0, the RecyclerView at 1 and the empty
        // TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CourseSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: slot 0 for the model and slot 1 for its courses list, which
        // executeBindings registers again on each list read.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.courseList.setTag(null);
        this.empty.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8. That bit is part of 0xd, 0x9 and 0xb, so a full
                // invalidation reruns all three groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setCoursesViewModel((com.fendavio.app.viewmodel.CoursesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCoursesViewModel(@Nullable com.fendavio.app.viewmodel.CoursesViewModel CoursesViewModel) {
        // Slot 0 follows the new model and no longer follows the old one.
        updateRegistration(0, CoursesViewModel);
        this.mCoursesViewModel = CoursesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoursesViewModel((com.fendavio.app.viewmodel.CoursesViewModel) object, fieldId);
            case 1 :
                return onChangeCoursesViewModelCourses((androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.CourseViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoursesViewModel(com.fendavio.app.viewmodel.CoursesViewModel CoursesViewModel, int fieldId) {
        // Id 0 marks 0x1, which every group mask includes, so a whole-model change redoes
        // everything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            // Id 12 marks 0x4, which is inside 0xd only, so just hasCourses and the two
            // visibilities are recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // Id 7 marks 0x2, which is inside 0xb only, so the list is read and registered again
            // without touching visibility or the binder.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoursesViewModelCourses(androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.CourseViewModel> CoursesViewModelCourses, int fieldId) {
        // An ObservableArrayList change reaches here with id 0. It marks 0x2, so setItems gets the
        // list again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during this pass set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.CourseViewModel> coursesViewModelCourses = null;
        int coursesViewModelHasCoursesViewGONEViewVISIBLE = 0;
        boolean coursesViewModelHasCourses = false;
        com.fendavio.app.adapter.binder.ItemBinder<com.fendavio.app.viewmodel.CourseViewModel> coursesViewModelCourseItemBinder = null;
        com.fendavio.app.viewmodel.CoursesViewModel coursesViewModel = mCoursesViewModel;
        com.fendavio.app.view.Arrangement coursesViewModelArrangement = null;
        int coursesViewModelHasCoursesViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together: model replaced, hasCourses changed or full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (coursesViewModel != null) {
                            // read CoursesViewModel.hasCourses
                            coursesViewModelHasCourses = coursesViewModel.getHasCourses();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(coursesViewModelHasCourses) {
                                dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                        }
                    }


                    // read CoursesViewModel.hasCourses ? View.VISIBLE : View.GONE
                    coursesViewModelHasCoursesViewGONEViewVISIBLE = ((coursesViewModelHasCourses) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read CoursesViewModel.hasCourses ? View.GONE : View.VISIBLE
                    coursesViewModelHasCoursesViewVISIBLEViewGONE = ((coursesViewModelHasCourses) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x9 is a replaced model or a full invalidation. No single-property change marks the
            // binder or the arrangement.
            if ((dirtyFlags & 0x9L) != 0) {



                    if (coursesViewModel != null) {
                        // read CoursesViewModel.courseItemBinder
                        coursesViewModelCourseItemBinder = coursesViewModel.getCourseItemBinder();
                        // read CoursesViewModel.arrangement
                        coursesViewModelArrangement = coursesViewModel.getArrangement();
                    }
            }
            // 0xb is a replaced model, a changed list or a full invalidation.
            if ((dirtyFlags & 0xbL) != 0) {



                    if (coursesViewModel != null) {
                        // read CoursesViewModel.courses
                        coursesViewModelCourses = coursesViewModel.courses;
                    }
                    // Registers slot 1 on the list just read, or on null, so only the list the
                    // model now holds can mark 0x2.
                    updateRegistration(1, coursesViewModelCourses);
            }
        }
        // Example: hasCourses true makes the list VISIBLE and the empty text GONE; false does the
        // reverse, so only one of the two is shown.
        if ((dirtyFlags & 0xdL) != 0) {

            this.courseList.setVisibility(coursesViewModelHasCoursesViewGONEViewVISIBLE);
            this.empty.setVisibility(coursesViewModelHasCoursesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // With no model, both the arrangement and the binder are passed on as null.
            com.fendavio.app.binding.RecyclerViewBindings.setArrangement(this.courseList, coursesViewModelArrangement);
            com.fendavio.app.binding.RecyclerViewBindings.setItemViewBinder(this.courseList, coursesViewModelCourseItemBinder);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // When both groups are dirty, the item binder has already been set by the block above
            // before the items arrive; with no model the items are null.
            com.fendavio.app.binding.RecyclerViewBindings.setItems(this.courseList, coursesViewModelCourses);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coursesViewModel
        flag 1 (0x2L): CoursesViewModel.courses
        flag 2 (0x4L): CoursesViewModel.hasCourses
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): CoursesViewModel.hasCourses branches
    flag mapping end*/
}
