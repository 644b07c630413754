/*
 * Binds the settings layout to a DeviceViewModel. Static inflate methods build the view tree from
 * R.layout.settings, and bind methods attach to an existing one; all of them return this type.
 * setDeviceViewModel is left to the subclass, which stores the model in the field below and
 * schedules a rebind.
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
import com.fendavio.app.viewmodel.DeviceViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
  /**
   * Null until setDeviceViewModel runs; getDeviceViewModel returns it unchanged.
   */
  @Bindable
  protected DeviceViewModel mDeviceViewModel;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDeviceViewModel(@Nullable DeviceViewModel deviceViewModel);

  @Nullable
  public DeviceViewModel getDeviceViewModel() {
    return mDeviceViewModel;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the parent; with false the parent only supplies
    // layout parameters.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller adds the returned root to a container
    // itself.
    return ViewDataBinding.<SettingsBinding>inflateInternal(inflater, R.layout.settings, null, false, component);
  }

  public static SettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the settings layout.
    return (SettingsBinding)bind(component, view, R.layout.settings);
  }
}
