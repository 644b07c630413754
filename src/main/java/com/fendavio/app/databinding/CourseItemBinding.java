/*
 * Describes the course_item layout as a binding that holds its three TextViews and the
 * CourseViewModel variable, with static factories that either inflate the layout or attach to a
 * view already inflated from it. Each overload without a component passes DataBindingUtil's
 * default component to the overload that takes one, and that overload hands the work to
 * ViewDataBinding with R.layout.course_item. A subclass supplies setCourseViewModel and turns the
 * model into view state.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.CourseViewModel;

public abstract class CourseItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView textAssignedBy;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textNextExam;

    /**
     * Holds the model last passed to the setter; the getter returns it unchanged, so it stays null
     * until a model is set.
     */
    @Bindable
    protected CourseViewModel mCourseViewModel;

    protected CourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textAssignedBy, TextView textName, TextView textNextExam) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textAssignedBy = textAssignedBy;
        this.textName = textName;
        this.textNextExam = textNextExam;
    }

    /**
     * Subclasses store the model, observe it and schedule a rebind; null is accepted and clears
     * what the row shows.
     */
    public abstract void setCourseViewModel(@Nullable CourseViewModel courseViewModel);

    @Nullable
    public CourseViewModel getCourseViewModel() {
        return mCourseViewModel;
    }

    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells ViewDataBinding which layout to inflate and which binding to return,
        // cast to this type.
        return ViewDataBinding.<CourseItemBinding>inflateInternal(inflater, R.layout.course_item, root, attachToRoot, component);
    }

    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the inflated view stays detached and gets no layout params from a
        // parent.
        return ViewDataBinding.<CourseItemBinding>inflateInternal(inflater, R.layout.course_item, null, false, component);
    }

    public static CourseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a course_item layout, because that layout
        // id is what bind checks against.
        return (CourseItemBinding)bind(component, view, R.layout.course_item);
    }
}
