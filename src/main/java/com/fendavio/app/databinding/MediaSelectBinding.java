/*
 * Gives the media_select layout a typed handle that holds its floating action button and offers
 * static inflate and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.media_select, and every bind overload ends in the base class bind for that same layout.
 * Overloads without a component argument pass DataBindingUtil's default component.
 * MediaSelectBindingImpl supplies the view lookup and the rebinding.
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

@SuppressWarnings("unchecked")
public abstract class MediaSelectBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAddMedia;

  protected MediaSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAddMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once in the constructor from the view the subclass maps, and never reassigned.
    this.fabAddMedia = fabAddMedia;
  }

  @NonNull
  public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaSelectBinding>inflateInternal(inflater, R.layout.media_select, root, attachToRoot, component);
  }

  @NonNull
  public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<MediaSelectBinding>inflateInternal(inflater, R.layout.media_select, null, false, component);
  }

  public static MediaSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (MediaSelectBinding)bind(component, view, R.layout.media_select);
  }
}
