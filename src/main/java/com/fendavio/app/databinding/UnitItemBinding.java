/*
 * Exposes the two labels of the unit_item layout (a completion line and a unit name) with a
 * nullable UnitViewModel, as an abstract binding whose setter is supplied by UnitItemBindingImpl.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.unit_item, using the default component from DataBindingUtil or one passed in. After a
 * model is set, the next rebind fills the labels, the row background and its click handling.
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
import com.fendavio.app.viewmodel.UnitViewModel;

public abstract class UnitItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCompleted;

  @NonNull
  public final TextView textName;

  /**
   * Null until setUnitViewModel runs; getUnitViewModel returns the value last stored.
   */
  @Bindable
  protected UnitViewModel mUnitViewModel;

  /**
   * The two labels arrive already resolved from the layout's mapped view array.
   */
  protected UnitItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCompleted, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCompleted = textCompleted;
    this.textName = textName;
  }

  public abstract void setUnitViewModel(@Nullable UnitViewModel unitViewModel);

  @Nullable
  public UnitViewModel getUnitViewModel() {
    return mUnitViewModel;
  }

  /**
   * attachToRoot true adds the row to root; false only takes layout params from root, which suits
   * list rows whose parent attaches them later.
   */
  @NonNull
  public static UnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set androidx data binding component
   */
  @Deprecated
  @NonNull
  public static UnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitItemBinding>inflateInternal(inflater, R.layout.unit_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row comes back without parent layout params.
   */
  @NonNull
  public static UnitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set androidx data binding component
   */
  @Deprecated
  @NonNull
  public static UnitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnitItemBinding>inflateInternal(inflater, R.layout.unit_item, null, false, component);
  }

  /**
   * The view must have been inflated from unit_item, since the layout id used is fixed.
   */
  @NonNull
  public static UnitItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set androidx data binding component
   */
  @Deprecated
  @NonNull
  public static UnitItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UnitItemBinding)bind(component, view, R.layout.unit_item);
  }
}
