/*
 * Fills one course_item row from a CourseViewModel. The constructor maps four views, clears their
 * tags, stores the binding on the root and sets the dirty bits to 0x2 through invalidateAll.
 * setCourseViewModel and change callbacks from the model each set bit 0x1. executeBindings copies
 * and clears mDirtyFlags under the lock, and when bit 0x1 or 0x2 is set it reads color,
 * assignedBy, name and nextExam and applies them as the background, a click listener and three
 * labelled texts. mDirtyFlags is shared between the callers and the bind pass and is guarded by
 * synchronizing on this.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fendavio.app.R;
import com.fendavio.app.binding.Conversions;
import com.fendavio.app.viewmodel.CourseViewModel;

public class CourseItemBindingImpl extends CourseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root LinearLayout, mapped from index 0; it gets the background converted from the model's
     * color and the row's click listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Made on the first bind that has a non-null model and reused afterwards; later binds only
     * swap its model through setValue.
     */
    @Nullable
    private OnClickListenerImpl mCourseViewModelOnClickCourseAndroidViewViewOnClickListener;

    public CourseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into the array read by the private constructor: the root
        // and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, is used for the CourseViewModel. Index 2 goes to
        // textAssignedBy and index 1 to textName, so the super parameters do not follow array
        // order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAssignedBy.setTag(null);
        this.textName.setTag(null);
        this.textNextExam.setTag(null);
        // setRootTag stores this binding on the root, so a later bind on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first bind. The field starts with every bit set, and invalidateAll narrows
        // that to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by 0x2. That
                // bit alone passes the 0x3 mask and rebinds every view.
                mDirtyFlags = 0x2;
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
        // Only this id is handled. Any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (6 == variableId) {
            setCourseViewModel((com.fendavio.app.viewmodel.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseViewModel(@Nullable com.fendavio.app.viewmodel.CourseViewModel CourseViewModel) {
        // Moves slot 0's observation to the new model and drops the old one, so a replaced model's
        // changes no longer reach this row.
        updateRegistration(0, CourseViewModel);
        this.mCourseViewModel = CourseViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners with the same id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered here, so any other localFieldId is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseViewModel((com.fendavio.app.viewmodel.CourseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourseViewModel(com.fendavio.app.viewmodel.CourseViewModel CourseViewModel, int fieldId) {
        // Only id 0, which BaseObservable.notifyChange sends for the whole object, marks the row
        // dirty. A change to a single property with any other id returns false and leaves the row
        // as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the pass sets
            // fresh bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseViewModelAssignedBy = null;
        com.fendavio.app.viewmodel.CourseViewModel courseViewModel = mCourseViewModel;
        java.lang.String courseViewModelName = null;
        com.fendavio.domain.Card courseViewModelColor = null;
        java.lang.String textAssignedBytextAssignedAndroidStringTextAssignedinCourseViewModelAssignedBy = null;
        android.view.View.OnClickListener courseViewModelOnClickCourseAndroidViewViewOnClickListener = null;
        java.lang.String textNameandroidStringTextCourseinCourseViewModelName = null;
        java.lang.String textAssignedBy = null;
        java.lang.String courseViewModelNextExam = null;
        java.lang.String textName = null;
        java.lang.String textNextExam = null;

        // 0x3 covers both the model bit and the invalidate bit. If neither is set, nothing is read
        // or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the four values stay null and no listener is made. In that
                // case the background gets convertCardToDrawable(null) and each label ends in the
                // word null.
                if (courseViewModel != null) {
                    // read courseViewModel.color
                    courseViewModelColor = courseViewModel.getColor();
                    // read courseViewModel.assignedBy
                    courseViewModelAssignedBy = courseViewModel.getAssignedBy();
                    // read courseViewModel.name
                    courseViewModelName = courseViewModel.getName();
                    // read courseViewModel.nextExam
                    courseViewModelNextExam = courseViewModel.getNextExam();


                        if((dirtyFlags & 0x3L) != 0) {
                            // setValue stores the model in the shared listener and returns it, so
                            // the row keeps one listener object across rebinds.
                            if(courseViewModel != null) {
                                // read !CourseVie.. == null ? null : CourseVie..
                                courseViewModelOnClickCourseAndroidViewViewOnClickListener = (((mCourseViewModelOnClickCourseAndroidViewViewOnClickListener == null) ? (mCourseViewModelOnClickCourseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCourseViewModelOnClickCourseAndroidViewViewOnClickListener).setValue(courseViewModel));
                            }
                        }
                }

                // read @string/text_assigned
                textAssignedBytextAssignedAndroidStringTextAssignedinCourseViewModelAssignedBy = this.textAssignedBy.getResources().getString(R.string.text_assigned);
            // read @string/text_assigned + " " + CourseViewModel.assignedBy
            textAssignedBy = (textAssignedBytextAssignedAndroidStringTextAssignedinCourseViewModelAssignedBy) + (" ")
            + (courseViewModelAssignedBy);

                // read @string/text_course
                textNameandroidStringTextCourseinCourseViewModelName = this.textName.getResources().getString(R.string.text_course);
            // read @string/text_course + " " + CourseViewModel.name
            textName = (textNameandroidStringTextCourseinCourseViewModelName) + (" ")
            + (courseViewModelName);

                // read @string/text_next_exam
                textAssignedBytextAssignedAndroidStringTextAssignedinCourseViewModelAssignedBy = this.textNextExam.getResources().getString(R.string.text_next_exam);
            // read @string/text_next_exam + " " + CourseViewModel.nextExam
            textNextExam = (textAssignedBytextAssignedAndroidStringTextAssignedinCourseViewModelAssignedBy) + (" ")
            + (courseViewModelNextExam);
        }
        // Each label is built from its string resource, one space and the model value; for
        // example, textName is the text_course string, a space and the name. The views are written
        // only in the passes that rebuilt these values.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Conversions.convertCardToDrawable(courseViewModelColor));
            // A null listener, which happens when there is no model, removes the click handler
            // left by an earlier model.
            this.mboundView0.setOnClickListener(courseViewModelOnClickCourseAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAssignedBy, textAssignedBy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, textName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textNextExam, textNextExam);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; each rebind with a model replaces it.
         */
        private CourseViewModel value;
        public OnClickListenerImpl setValue(CourseViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller set no listener at all, instead of
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is always non-null here, because the listener reaches a view only after
            // setValue was given a non-null model.
            this.value.onClickCourse(view); 
        }
    }
}
