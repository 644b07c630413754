/*
 * Binds the server_type_item layout to a ServerTypeViewModel. Every static inflate and bind method
 * ends in ViewDataBinding with this layout id and returns this type. Callers then hand the model
 * to setServerTypeViewModel, which the subclass implements so that the field below and the views
 * stay in step.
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
import com.fendavio.app.viewmodel.ServerTypeViewModel;

public abstract class ServerTypeItemBinding extends ViewDataBinding {
  /**
   * Holds the model last passed to the setter. getServerTypeViewModel reads it back, and it stays
   * null until a model is set.
   */
  @Bindable
  protected ServerTypeViewModel mServerTypeViewModel;

  /**
   * _localFieldCount sizes the table of observed objects; the subclass passes 1, for the single
   * model.
   */
  protected ServerTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setServerTypeViewModel(@Nullable ServerTypeViewModel serverTypeViewModel);

  @Nullable
  public ServerTypeViewModel getServerTypeViewModel() {
    return mServerTypeViewModel;
  }

  @NonNull
  public static ServerTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent only
    // supplies layout parameters.
    return ViewDataBinding.<ServerTypeItemBinding>inflateInternal(inflater, R.layout.server_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static ServerTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServerTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is left detached, and the caller must
    // add it to a container itself.
    return ViewDataBinding.<ServerTypeItemBinding>inflateInternal(inflater, R.layout.server_type_item, null, false, component);
  }

  public static ServerTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServerTypeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the server_type_item layout.
    return (ServerTypeItemBinding)bind(component, view, R.layout.server_type_item);
  }
}
