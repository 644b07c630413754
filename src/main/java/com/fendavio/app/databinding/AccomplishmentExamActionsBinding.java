/*
 * Declares the binding type for the accomplishment_exam_actions layout. It holds the bound
 * AccomplishmentViewModel and no view fields, and its static factories inflate that layout or wrap
 * an existing view of it. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.AccomplishmentViewModel;

public abstract class AccomplishmentExamActionsBinding extends ViewDataBinding {

    protected AccomplishmentExamActionsBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model and schedule a rebind that updates the button's click
     * listener and the row's visibility.
     */
    public abstract void setAccomplishmentViewModel(AccomplishmentViewModel accomplishmentViewModel);

    /**
     * Returns the last model set, or null if none has been set.
     */
    public AccomplishmentViewModel getAccomplishmentViewModel() {
        return mAccomplishmentViewModel;
    }

    @Bindable
    protected AccomplishmentViewModel mAccomplishmentViewModel;

    public static AccomplishmentExamActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccomplishmentExamActionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AccomplishmentExamActionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.accomplishment_exam_actions, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and unattached, so the caller must add the returned root.
     */
    public static AccomplishmentExamActionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccomplishmentExamActionsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AccomplishmentExamActionsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.accomplishment_exam_actions, null, false, bindingComponent);
    }
    public static AccomplishmentExamActionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view was inflated from accomplishment_exam_actions.
     */
    @Deprecated
    public static AccomplishmentExamActionsBinding bind(View view, Object bindingComponent) {
        return (AccomplishmentExamActionsBinding)bind(bindingComponent, view, R.layout.accomplishment_exam_actions);
    }
}
