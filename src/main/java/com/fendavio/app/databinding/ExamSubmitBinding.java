package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;

/**
 * Binding for R.layout.exam_submit: the exam's name, whether every question is answered, the
 * submit button and the progress while it is sent.
 */
public abstract class ExamSubmitBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textName;

    @NonNull
    public final android.widget.TextView textStatus;

    @NonNull
    public final android.widget.Button buttonSubmit;

    @NonNull
    public final android.widget.ProgressBar progress;

    @Bindable
    protected com.fendavio.app.viewmodel.ExamViewModel mExamViewModel;

    protected ExamSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView textName,
        android.widget.TextView textStatus,
        android.widget.Button buttonSubmit,
        android.widget.ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textName = textName;
        this.textStatus = textStatus;
        this.buttonSubmit = buttonSubmit;
        this.progress = progress;
    }

    /**
     * Null is accepted. Implementations store the model and schedule a rebind.
     */
    public abstract void setExamViewModel(@Nullable com.fendavio.app.viewmodel.ExamViewModel examViewModel);

    @Nullable
    public com.fendavio.app.viewmodel.ExamViewModel getExamViewModel() {
        return mExamViewModel;
    }

    @NonNull
    public static ExamSubmitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ExamSubmitBinding>inflateInternal(inflater, R.layout.exam_submit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a exam_submit layout.
     */
    public static ExamSubmitBinding bind(@NonNull View view) {
        return (ExamSubmitBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.exam_submit);
    }
}
