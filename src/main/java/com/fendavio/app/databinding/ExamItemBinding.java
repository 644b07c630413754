/*
 * Describes the exam_item layout as a binding that holds its name TextView and the ExamViewModel
 * variable, with static factories that inflate the layout or attach to an existing one. The
 * overloads without a component pass DataBindingUtil's default component, and the ones with a
 * component hand off to ViewDataBinding with R.layout.exam_item. A subclass implements
 * setExamViewModel and writes the model into the view.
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
import com.fendavio.app.viewmodel.ExamViewModel;

public abstract class ExamItemBinding extends ViewDataBinding {

    /**
     * Label the exam's name is written into.
     */
    @NonNull
    public final TextView textName;

    /**
     * The model last set; the getter returns it unchanged, or null before any model is set.
     */
    @Bindable
    protected ExamViewModel mExamViewModel;

    protected ExamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textName = textName;
    }

    /**
     * Subclasses store and observe the model and schedule a rebind; null is accepted.
     */
    public abstract void setExamViewModel(@Nullable ExamViewModel examViewModel);

    @Nullable
    public ExamViewModel getExamViewModel() {
        return mExamViewModel;
    }

    @NonNull
    public static ExamItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExamItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates exam_item and returns its binding, attached to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ExamItemBinding>inflateInternal(inflater, R.layout.exam_item, root, attachToRoot, component);
    }

    @NonNull
    public static ExamItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExamItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent, so the item view is returned detached and without parent layout
        // params.
        return ViewDataBinding.<ExamItemBinding>inflateInternal(inflater, R.layout.exam_item, null, false, component);
    }

    public static ExamItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExamItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an exam_item layout.
        return (ExamItemBinding)bind(component, view, R.layout.exam_item);
    }
}
