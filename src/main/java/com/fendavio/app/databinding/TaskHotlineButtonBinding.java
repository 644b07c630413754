/*
 * Gives typed access to the task_hotline_button layout. The inflate overloads and bind methods
 * resolve R.layout.task_hotline_button through ViewDataBinding. They return an object whose button
 * field holds the layout's HotlineButton. No variables are declared, so the binding supplies view
 * lookup only.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;
import com.fendavio.app.view.HotlineButton;

public abstract class TaskHotlineButtonBinding extends ViewDataBinding {
  @NonNull
  public final HotlineButton button;

  protected TaskHotlineButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HotlineButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static TaskHotlineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskHotlineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent; with false the parent still
    // supplies layout parameters, but the root is not added.
    return ViewDataBinding.<TaskHotlineButtonBinding>inflateInternal(inflater, R.layout.task_hotline_button, root, attachToRoot, component);
  }

  @NonNull
  public static TaskHotlineButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskHotlineButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds the returned root to a container itself.
    return ViewDataBinding.<TaskHotlineButtonBinding>inflateInternal(inflater, R.layout.task_hotline_button, null, false, component);
  }

  public static TaskHotlineButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskHotlineButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the task_hotline_button layout.
    return (TaskHotlineButtonBinding)bind(component, view, R.layout.task_hotline_button);
  }
}
