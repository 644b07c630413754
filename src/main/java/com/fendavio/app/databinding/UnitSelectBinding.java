/*
 * Exposes an empty-state label and two RecyclerViews (an exam list and a unit list) from the
 * unit_select layout, with a nullable CourseViewModel, as an abstract binding whose setter a
 * subclass supplies. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.unit_select, using the default component from DataBindingUtil or one passed
 * in. Callers get a binding from one of these and then set the course model for the next rebind.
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
import com.fendavio.app.viewmodel.CourseViewModel;

public abstract class UnitSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  /**
   * Public so code outside the binding can configure both lists directly.
   */
  @NonNull
  public final RecyclerView examList;

  @NonNull
  public final RecyclerView unitList;

  /**
   * Null until setCourseViewModel runs; getCourseViewModel returns the value last stored.
   */
  @Bindable
  protected CourseViewModel mCourseViewModel;

  /**
   * The label and both lists arrive already resolved from the layout's mapped view array.
   */
  protected UnitSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView examList, RecyclerView unitList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.examList = examList;
    this.unitList = unitList;
  }

  public abstract void setCourseViewModel(@Nullable CourseViewModel courseViewModel);

  @Nullable
  public CourseViewModel getCourseViewModel() {
    return mCourseViewModel;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes layout params from root and
   * returns the view detached.
   */
  @NonNull
  public static UnitSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set androidx data binding component
   */
  @Deprecated
  @NonNull
  public static UnitSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnitSelectBinding>inflateInternal(inflater, R.layout.unit_select, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view has no parent layout params until added.
   */
  @NonNull
  public static UnitSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set androidx data binding component
   */
  @Deprecated
  @NonNull
  public static UnitSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnitSelectBinding>inflateInternal(inflater, R.layout.unit_select, null, false, component);
  }

  /**
   * The view passed in must have been inflated from unit_select, since the layout id used is
   * fixed.
   */
  @NonNull
  public static UnitSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set androidx data binding component
   */
  @Deprecated
  @NonNull
  public static UnitSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (UnitSelectBinding)bind(component, view, R.layout.unit_select);
  }
}
