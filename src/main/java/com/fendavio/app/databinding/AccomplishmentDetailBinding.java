/*
 * Declares the binding type for the accomplishment_detail layout, which holds only a bound
 * AccomplishmentViewModel and no view fields of its own. Its static factories either inflate
 * accomplishment_detail or wrap an existing view of it, and the overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class AccomplishmentDetailBinding extends ViewDataBinding {

    /**
     * The local field count is passed straight through; the subclass uses 0, so no observable
     * fields are watched.
     */
    protected AccomplishmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setAccomplishmentViewModel(AccomplishmentViewModel accomplishmentViewModel);

    public AccomplishmentViewModel getAccomplishmentViewModel() {
        return mAccomplishmentViewModel;
    }

    @Bindable
    protected AccomplishmentViewModel mAccomplishmentViewModel;

    public static AccomplishmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccomplishmentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AccomplishmentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.accomplishment_detail, root, attachToRoot, bindingComponent);
    }
    public static AccomplishmentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccomplishmentDetailBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (AccomplishmentDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.accomplishment_detail, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from accomplishment_detail instead of creating one.
     */
    public static AccomplishmentDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccomplishmentDetailBinding bind(View view, Object bindingComponent) {
        return (AccomplishmentDetailBinding)bind(bindingComponent, view, R.layout.accomplishment_detail);
    }
}
