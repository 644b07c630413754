/*
 * Describes the exam layout as a binding, whose single ViewPager for questions is also the root,
 * plus the ExamViewModel variable. Its static factories pass DataBindingUtil's default component
 * when none is given and hand off to ViewDataBinding with R.layout.exam. A subclass implements
 * setExamViewModel and feeds the pager from the model.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.ExamViewModel;

public abstract class ExamBinding extends ViewDataBinding {

    /**
     * Pager that shows one page per question from the model.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager questionPager;

    /**
     * The model last set, returned unchanged by the getter; it is null before any model is set.
     */
    @Bindable
    protected ExamViewModel mExamViewModel;

    protected ExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager questionPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionPager = questionPager;
    }

    /**
     * Subclasses observe the model and its questions list and schedule a rebind; null empties the
     * pager's inputs.
     */
    public abstract void setExamViewModel(@Nullable ExamViewModel examViewModel);

    @Nullable
    public ExamViewModel getExamViewModel() {
        return mExamViewModel;
    }

    @NonNull
    public static ExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates the exam layout and returns its binding, attached to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ExamBinding>inflateInternal(inflater, R.layout.exam, root, attachToRoot, component);
    }

    @NonNull
    public static ExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the pager is returned detached.
        return ViewDataBinding.<ExamBinding>inflateInternal(inflater, R.layout.exam, null, false, component);
    }

    public static ExamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExamBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an exam layout.
        return (ExamBinding)bind(component, view, R.layout.exam);
    }
}
