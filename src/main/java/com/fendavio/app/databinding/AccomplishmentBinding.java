/*
 * Declares the binding type for the accomplishment layout. It keeps the bound view model and the
 * two result text views, and offers static factories that either inflate that layout or attach to
 * a view already inflated from it. Every factory overload ends in a library call with
 * R.layout.accomplishment, and the overloads without a component pass the default component from
 * DataBindingUtil.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.AccomplishmentViewModel;

public abstract class AccomplishmentBinding extends ViewDataBinding {

    /**
     * Receives the two text views the subclass has already located, so they stay fixed for the
     * life of the binding.
     */
    protected AccomplishmentBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView textResult,TextView textScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textResult = textResult;
        this.textScore = textScore;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind; the getter below only
     * returns the stored field.
     */
    public abstract void setAccomplishmentViewModel(AccomplishmentViewModel accomplishmentViewModel);

    public AccomplishmentViewModel getAccomplishmentViewModel() {
        return mAccomplishmentViewModel;
    }

    @Bindable
    protected AccomplishmentViewModel mAccomplishmentViewModel;

    public final TextView textResult;

    public final TextView textScore;

    public static AccomplishmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccomplishmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AccomplishmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.accomplishment, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root
     * itself.
     */
    public static AccomplishmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccomplishmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AccomplishmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.accomplishment, null, false, bindingComponent);
    }
    /**
     * Wraps a view that already holds this layout instead of inflating a new one.
     */
    public static AccomplishmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccomplishmentBinding bind(View view, Object bindingComponent) {
        return (AccomplishmentBinding)bind(bindingComponent, view, R.layout.accomplishment);
    }
}
