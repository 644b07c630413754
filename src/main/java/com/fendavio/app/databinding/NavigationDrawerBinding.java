/*
 * Gives the navigation_drawer layout a typed handle with public fields for the drawer item list,
 * footer, header and login text, plus the bindable drawer view model that the subclass reads when
 * it rebinds. The setter is abstract so that the implementation can register the model for change
 * reports and request a rebind; the getter only returns the stored reference. The inflate
 * overloads all reach inflateInternal with R.layout.navigation_drawer, and the bind overloads
 * reach the base class bind for that layout. When no component is given, DataBindingUtil's default
 * component is used.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.NavigationDrawerViewModel;

public abstract class NavigationDrawerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView drawerItemList;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView textLogin;

  /**
   * Assigned only by the subclass setter; it stays null until a model is set, and the getter
   * returns it as stored.
   */
  @Bindable
  protected NavigationDrawerViewModel mNavDrawerViewModel;

  protected NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView drawerItemList, LinearLayout footer, RelativeLayout header, TextView textLogin) {
    // _localFieldCount tells the base class how many observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerItemList = drawerItemList;
    this.footer = footer;
    this.header = header;
    this.textLogin = textLogin;
  }

  public abstract void setNavDrawerViewModel(@Nullable NavigationDrawerViewModel navDrawerViewModel);

  @Nullable
  public NavigationDrawerViewModel getNavDrawerViewModel() {
    return mNavDrawerViewModel;
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavigationDrawerBinding>inflateInternal(inflater, R.layout.navigation_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<NavigationDrawerBinding>inflateInternal(inflater, R.layout.navigation_drawer, null, false, component);
  }

  public static NavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavigationDrawerBinding)bind(component, view, R.layout.navigation_drawer);
  }
}
