/*
 * Describes the course_select layout as a binding that holds the course RecyclerView, the
 * empty-state TextView and the CoursesViewModel variable. Its static inflate and bind overloads
 * pass DataBindingUtil's default component when none is given and then hand off to ViewDataBinding
 * with R.layout.course_select. A subclass implements setCoursesViewModel and keeps both views in
 * step with the model.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.CoursesViewModel;

public abstract class CourseSelectBinding extends ViewDataBinding {

    /**
     * The list that shows the courses; it is shown or hidden opposite to the empty text.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView courseList;

    /**
     * Text shown in place of the list when there are no courses.
     */
    @NonNull
    public final TextView empty;

    /**
     * The model last set; the getter returns it as is, or null before any model is set.
     */
    @Bindable
    protected CoursesViewModel mCoursesViewModel;

    protected CourseSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView courseList, TextView empty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseList = courseList;
        this.empty = empty;
    }

    /**
     * Subclasses observe the given model and its courses list, then schedule a rebind; null hides
     * the list.
     */
    public abstract void setCoursesViewModel(@Nullable CoursesViewModel coursesViewModel);

    @Nullable
    public CoursesViewModel getCoursesViewModel() {
        return mCoursesViewModel;
    }

    @NonNull
    public static CourseSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates course_select and returns its binding, attached to root only when attachToRoot
        // is true.
        return ViewDataBinding.<CourseSelectBinding>inflateInternal(inflater, R.layout.course_select, root, attachToRoot, component);
    }

    @NonNull
    public static CourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CourseSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent, so the view is returned detached and without parent layout params.
        return ViewDataBinding.<CourseSelectBinding>inflateInternal(inflater, R.layout.course_select, null, false, component);
    }

    public static CourseSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view that is the root of a course_select layout.
        return (CourseSelectBinding)bind(component, view, R.layout.course_select);
    }
}
