/*
 * Declares the abstract binding for the update_pending layout: subclasses implement
 * setUpdateViewModel, while the static inflate and bind overloads create or attach a binding. They
 * fill in DataBindingUtil's default component when none is given and end in inflateInternal or the
 * base bind with R.layout.update_pending.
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

import com.fendavio.app.R;
import unnamed.UpdatePendingItem;

/**
 * Binding for R.layout.update_pending; it holds the UpdatePendingItem (the pending update) that the layout reads.
 */
public abstract class UpdatePendingBinding extends ViewDataBinding {
  /**
   * Set by the concrete setter; getUpdateViewModel returns it as stored, which is null until a
   * model is set.
   */
  @Bindable
  protected UpdatePendingItem mUpdateViewModel;

  protected UpdatePendingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUpdateViewModel(@Nullable UpdatePendingItem updateViewModel);

  @Nullable
  public UpdatePendingItem getUpdateViewModel() {
    return mUpdateViewModel;
  }

  @NonNull
  public static UpdatePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdatePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdatePendingBinding>inflateInternal(inflater, R.layout.update_pending, root, attachToRoot, component);
  }

  @NonNull
  public static UpdatePendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root view is left for the
    // caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdatePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdatePendingBinding>inflateInternal(inflater, R.layout.update_pending, null, false, component);
  }

  public static UpdatePendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdatePendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in is expected to be the root of an update_pending layout, since the result
    // is cast to this type.
    return (UpdatePendingBinding)bind(component, view, R.layout.update_pending);
  }
}
