/*
 * Abstract binding for the progress_value layout, holding a ProgressViewModel and exposing static
 * inflate and bind entry points. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate. Inflation ends in
 * ViewDataBinding.inflateInternal with R.layout.progress_value, and binding an existing view ends
 * in ViewDataBinding.bind with the same id. The concrete subclass implements setProgressViewModel
 * and turns the model into view updates.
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
import com.fendavio.app.viewmodel.ProgressViewModel;

public abstract class ProgressValueBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Implementations keep the model in mProgressViewModel, the field read by getProgressViewModel.
   */
  public abstract void setProgressViewModel(@Nullable ProgressViewModel progressViewModel);
  @Nullable
  public ProgressViewModel getProgressViewModel() {
    return mProgressViewModel;
  }
  @Bindable
  protected ProgressViewModel mProgressViewModel;
  protected ProgressValueBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static ProgressValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.progress_value, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ProgressValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters for the inflated tree.
    return ViewDataBinding.<ProgressValueBinding>inflateInternal(inflater, R.layout.progress_value, root, attachToRoot, component);
  }
  @NonNull
  public static ProgressValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.progress_value, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ProgressValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and has no container layout parameters.
    return ViewDataBinding.<ProgressValueBinding>inflateInternal(inflater, R.layout.progress_value, null, false, component);
  }
  public static ProgressValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ProgressValueBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose tree was inflated from progress_value.
    return (ProgressValueBinding)bind(component, view, R.layout.progress_value);
  }
}
