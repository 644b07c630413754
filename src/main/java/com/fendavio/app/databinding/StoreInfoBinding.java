/*
 * Gives typed access to the store_info layout. The inflate overloads and bind methods resolve
 * R.layout.store_info through ViewDataBinding. They return an object whose storeInfo field holds
 * the TextView with that id. No variables or observed data are declared here.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;

public abstract class StoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView storeInfo;

  protected StoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView storeInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeInfo = storeInfo;
  }

  @NonNull
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins the parent; with false the parent only supplies layout
    // parameters.
    return ViewDataBinding.<StoreInfoBinding>inflateInternal(inflater, R.layout.store_info, root, attachToRoot, component);
  }

  @NonNull
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds the returned root to a container.
    return ViewDataBinding.<StoreInfoBinding>inflateInternal(inflater, R.layout.store_info, null, false, component);
  }

  public static StoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the store_info layout.
    return (StoreInfoBinding)bind(component, view, R.layout.store_info);
  }
}
