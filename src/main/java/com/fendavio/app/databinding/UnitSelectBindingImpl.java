/*
 * Keeps a unit-and-exam selection screen in step with a CourseViewModel. setCourseViewModel (or
 * setVariable with id 6) stores the model, sets a dirty bit and requests a rebind; executeBindings
 * later reads the model and pushes visibility, arrangement, item binder and item lists into two
 * RecyclerViews and an empty-state TextView. The model and its exams and units
 * ObservableArrayLists are registered as local fields 1, 0 and 2, so their change callbacks arrive
 * in onFieldChange and set bits in mDirtyFlags. Each bit selects which part of executeBindings
 * reruns, and every read or write of the mask happens inside synchronized(this).
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.binding.RecyclerViewBindings;

public class UnitSelectBindingImpl extends UnitSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public UnitSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 4 bound views into an array indexed by binding
        // position, and the private constructor picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    // main constructor
    private UnitSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 3 local observable fields, matching registration ids 0, 1 and 2 used below; the
        // TextView at index 3 and the RecyclerViews at indices 2 and 1 go to the base constructor.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears each bound view's tag once its reference is stored.
        this.empty.setTag(null);
        this.examList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unitList.setTag(null);

        setRootTag(root);
        // Schedules the first full binding pass, so the views are filled even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x8 alone stands for everything: each mask
                // tested in executeBindings (0xf, 0xa, 0xb, 0xe) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from a change that arrived after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 6 belongs to this layout; any other id returns false so the caller
        // knows it was not consumed.
        if (6 == variableId) {
            setCourseViewModel((com.fendavio.app.viewmodel.CourseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCourseViewModel(@Nullable com.fendavio.app.viewmodel.CourseViewModel CourseViewModel) {
        // Registering under local id 1 routes the new model's property callbacks to onFieldChange
        // case 1.
        updateRegistration(1, CourseViewModel);
        this.mCourseViewModel = CourseViewModel;
        synchronized(this) {
            // Bit 0x2 matches masks 0xa, 0xb and 0xe, so a new model reruns every section of
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each cast relies on the registration id: 0 was registered with the exams list, 1
                // with the model and 2 with the units list.
                return onChangeCourseViewModelExams((androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.ExamViewModel>) object, fieldId);
            case 1 :
                return onChangeCourseViewModel((com.fendavio.app.viewmodel.CourseViewModel) object, fieldId);
            case 2 :
                return onChangeCourseViewModelUnits((androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.UnitViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseViewModelExams(androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.ExamViewModel> CourseViewModelExams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseViewModel(com.fendavio.app.viewmodel.CourseViewModel CourseViewModel, int fieldId) {
        // Field id 0 marks the whole model dirty, id 36 marks only the units bit 0x4 and id 11
        // only the exams bit 0x1, so those reread just one list; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseViewModelUnits(androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.UnitViewModel> CourseViewModelUnits, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change arriving during this pass
            // sets fresh bits and gets its own later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.ExamViewModel> courseViewModelExams = null;
        com.fendavio.app.viewmodel.CourseViewModel courseViewModel = mCourseViewModel;
        androidx.databinding.ObservableArrayList<com.fendavio.app.viewmodel.UnitViewModel> courseViewModelUnits = null;
        com.fendavio.app.view.Arrangement courseViewModelUnitArrangement = null;
        boolean courseViewModelHasUnits = false;
        com.fendavio.app.view.Arrangement courseViewModelExamArrangement = null;
        boolean courseViewModelHasExams = false;
        com.fendavio.app.adapter.binder.ItemBinder<com.fendavio.app.viewmodel.UnitViewModel> courseViewModelUnitItemBinder = null;
        int courseViewModelHasExamsViewVISIBLEViewGONE = 0;
        int courseViewModelHasUnitsViewVISIBLEViewGONE = 0;
        int emptyVisibility = 0;
        com.fendavio.app.adapter.binder.ItemBinder<com.fendavio.app.viewmodel.ExamViewModel> courseViewModelExamItemBinder = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xa is 0x2 or 0x8, so only a new model or a full invalidation recomputes
            // visibility, arrangement and item binder.
            if ((dirtyFlags & 0xaL) != 0) {
                // With a null model every read is skipped, so both has-flags stay false, both
                // lists get 8 (View.GONE rather than View.VISIBLE, 0) and the empty text becomes
                // visible; null arrangement and binder are passed on.
                if (courseViewModel != null) {
                    // read courseViewModel.getUnitArrangement()
                    courseViewModelUnitArrangement = courseViewModel.getUnitArrangement();
                    // read courseViewModel.hasUnits()
                    courseViewModelHasUnits = courseViewModel.hasUnits();
                    // read courseViewModel.getExamArrangement()
                    courseViewModelExamArrangement = courseViewModel.getExamArrangement();
                    // read courseViewModel.getUnitItemBinder()
                    courseViewModelUnitItemBinder = courseViewModel.getUnitItemBinder();
                    // read courseViewModel.hasExams()
                    courseViewModelHasExams = courseViewModel.hasExams();
                    // read courseViewModel.getExamItemBinder()
                    courseViewModelExamItemBinder = courseViewModel.getExamItemBinder();
                }
                if(courseViewModelHasUnits) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                if(courseViewModelHasExams) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read courseViewModel.hasUnits() ? 0 : 8
                courseViewModelHasUnitsViewVISIBLEViewGONE = ((courseViewModelHasUnits) ? (0) : (8));
                // read courseViewModel.hasExams() ? 0 : 8
                courseViewModelHasExamsViewVISIBLEViewGONE = ((courseViewModelHasExams) ? (0) : (8));
            }
            // Mask 0xb adds the exams bit 0x1. Example: an item added to exams sets 0x1; 0x1 & 0xa
            // is 0 but 0x1 & 0xb is 1, so only this read and setItems on examList run, with
            // visibility left as it was.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read courseViewModel.exams
                    if (courseViewModel != null) {
                        courseViewModelExams = courseViewModel.exams;
                    }
                    // Re-registering after each read keeps local field 0 tied to whichever list
                    // the current model exposes, or to nothing when the model is null.
                    updateRegistration(0, courseViewModelExams);
            }
            // Mask 0xe pairs the units bit 0x4 with 0x2 and 0x8, so a units-only change reruns
            // just this read and setItems on unitList.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read courseViewModel.units
                    if (courseViewModel != null) {
                        courseViewModelUnits = courseViewModel.units;
                    }
                    updateRegistration(2, courseViewModelUnits);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // the empty text is shown only while there are neither units nor exams
            boolean courseViewModelHasUnitsOrExams = courseViewModelHasUnits || courseViewModelHasExams;
            if(courseViewModelHasUnitsOrExams) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // Example: no units but some exams gives true, so the empty TextView is GONE, examList
            // VISIBLE and unitList GONE.
            emptyVisibility = courseViewModelHasUnitsOrExams ? View.GONE : View.VISIBLE;
        }
        // Applies the values computed under mask 0xa in one batch; when this mask is clear the
        // views keep their earlier visibility, arrangement and binder.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            this.empty.setVisibility(emptyVisibility);
            this.examList.setVisibility(courseViewModelHasExamsViewVISIBLEViewGONE);
            RecyclerViewBindings.setArrangement(this.examList, courseViewModelExamArrangement);
            RecyclerViewBindings.setItemViewBinder(this.examList, courseViewModelExamItemBinder);
            this.unitList.setVisibility(courseViewModelHasUnitsViewVISIBLEViewGONE);
            RecyclerViewBindings.setArrangement(this.unitList, courseViewModelUnitArrangement);
            RecyclerViewBindings.setItemViewBinder(this.unitList, courseViewModelUnitItemBinder);
        }
        // setItems receives a null list when the model is null.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            RecyclerViewBindings.setItems(this.examList, courseViewModelExams);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            RecyclerViewBindings.setItems(this.unitList, courseViewModelUnits);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseViewModel.exams
        flag 1 (0x2L): courseViewModel
        flag 2 (0x4L): courseViewModel.units
        flag 3 (0x8L): null
    flag mapping end*/
}
