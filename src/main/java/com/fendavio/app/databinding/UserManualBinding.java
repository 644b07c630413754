/*
 * Declares the abstract binding for the user_manual layout, exposing its EulaWebView and holding
 * the ManualViewModel that subclasses set through setManualViewModel. The static inflate overloads
 * go through inflateInternal with R.layout.user_manual, and bind attaches to an existing view.
 * Overloads without a component use DataBindingUtil's default.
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
import com.fendavio.app.view.EulaWebView;
import com.fendavio.app.viewmodel.ManualViewModel;

public abstract class UserManualBinding extends ViewDataBinding {
  /**
   * The web view is handed in by the subclass constructor and stays fixed for the life of the
   * binding.
   */
  @NonNull
  public final EulaWebView userManualWebView;

  /**
   * Stays null until a setter call; getManualViewModel returns it as stored.
   */
  @Bindable
  protected ManualViewModel mManualViewModel;

  protected UserManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EulaWebView userManualWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userManualWebView = userManualWebView;
  }

  public abstract void setManualViewModel(@Nullable ManualViewModel manualViewModel);

  @Nullable
  public ManualViewModel getManualViewModel() {
    return mManualViewModel;
  }

  @NonNull
  public static UserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserManualBinding>inflateInternal(inflater, R.layout.user_manual, root, attachToRoot, component);
  }

  @NonNull
  public static UserManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is left detached for the caller to
    // place.
    return ViewDataBinding.<UserManualBinding>inflateInternal(inflater, R.layout.user_manual, null, false, component);
  }

  public static UserManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a user_manual layout.
    return (UserManualBinding)bind(component, view, R.layout.user_manual);
  }
}
