/*
 * Gives the navigation_drawer_item layout a typed handle that exposes its name TextView and the
 * bindable item view model that the subclass reads when it rebinds. The abstract setter lets the
 * implementation register the model for change reports and request a rebind, while the getter only
 * returns the stored reference. The inflate overloads end in inflateInternal with
 * R.layout.navigation_drawer_item, and the bind overloads end in the base class bind for that
 * layout. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.NavigationDrawerItemViewModel;

public abstract class NavigationDrawerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textName;

  /**
   * Assigned only through the subclass setter; it is null until a model is given.
   */
  @Bindable
  protected NavigationDrawerItemViewModel mNavDrawerItemViewModel;

  protected NavigationDrawerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textName = textName;
  }

  public abstract void setNavDrawerItemViewModel(@Nullable
      NavigationDrawerItemViewModel navDrawerItemViewModel);

  @Nullable
  public NavigationDrawerItemViewModel getNavDrawerItemViewModel() {
    return mNavDrawerItemViewModel;
  }

  @NonNull
  public static NavigationDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavigationDrawerItemBinding>inflateInternal(inflater, R.layout.navigation_drawer_item, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<NavigationDrawerItemBinding>inflateInternal(inflater, R.layout.navigation_drawer_item, null, false, component);
  }

  public static NavigationDrawerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationDrawerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavigationDrawerItemBinding)bind(component, view, R.layout.navigation_drawer_item);
  }
}
