/*
 * Gives typed access to the store_select layout. The inflate overloads and bind methods resolve
 * R.layout.store_select through ViewDataBinding. They return an object that exposes a TextView as
 * empty and a RecyclerView as storeList. No variables or setters are declared, so the binding adds
 * view lookup but no data flow.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;

public abstract class StoreSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView storeList;

  protected StoreSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView storeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.storeList = storeList;
  }

  @NonNull
  public static StoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins the parent; with false the parent only supplies layout
    // parameters.
    return ViewDataBinding.<StoreSelectBinding>inflateInternal(inflater, R.layout.store_select, root, attachToRoot, component);
  }

  @NonNull
  public static StoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds the returned root to a container.
    return ViewDataBinding.<StoreSelectBinding>inflateInternal(inflater, R.layout.store_select, null, false, component);
  }

  public static StoreSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the store_select layout.
    return (StoreSelectBinding)bind(component, view, R.layout.store_select);
  }
}
