/*
 * Defines the binding type for the scans_select layout. It exposes only the add-media floating
 * action button and declares no variables. Callers obtain it through the inflate or bind
 * factories; those without a component pass the default binding component on to the deprecated
 * overloads.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ScansSelectBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAddMedia;

  /**
   * The button is located by its id during the subclass's walk of the view tree.
   */
  protected ScansSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAddMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAddMedia = fabAddMedia;
  }

  @NonNull
  public static ScansSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScansSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScansSelectBinding>inflateInternal(inflater, R.layout.scans_select, root, attachToRoot, component);
  }

  @NonNull
  public static ScansSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScansSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ScansSelectBinding>inflateInternal(inflater, R.layout.scans_select, null, false, component);
  }

  public static ScansSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScansSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from scans_select, since the result is cast to this type.
    return (ScansSelectBinding)bind(component, view, R.layout.scans_select);
  }
}
