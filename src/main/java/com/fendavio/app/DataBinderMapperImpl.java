package com.fendavio.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app module's data-binding mapper. A bound layout's root carries the tag
 * "layout/&lt;name&gt;_0"; its binding is com.fendavio.app.databinding.&lt;Name&gt;BindingImpl (the
 * layout name in camel case), built with the (DataBindingComponent, View) constructor as the
 * generated mapper does. Bindings are looked up by name, so a layout whose binding class is not in
 * the build gets no binding (null), as an unbound layout does.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_PREFIX = "layout/";

  private static final String TAG_SUFFIX = "_0";

  private static final String BINDING_PACKAGE = "com.fendavio.app.databinding.";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    String layoutName = layoutNameOf(tag.toString());
    if (layoutName == null) {
      return null;
    }
    Constructor<?> constructor = bindingConstructor(layoutName);
    if (constructor == null) {
      return null;
    }
    try {
      return (ViewDataBinding) constructor.newInstance(component, view);
    } catch (ReflectiveOperationException e) {
      Throwable cause = e.getCause() != null ? e.getCause() : e;
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new RuntimeException("Cannot bind layout " + layoutName, cause);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The app has no merge-rooted bound layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    String layoutName = layoutNameOf(tag);
    if (layoutName == null || bindingConstructor(layoutName) == null) {
      return 0;
    }
    try {
      return R.layout.class.getField(layoutName).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId >= 0 && localId < BrNames.NAMES.size() ? BrNames.NAMES.get(localId) : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<>(0);
  }

  /**
   * "layout/course_select_0" gives "course_select"; other tags give null.
   */
  private static String layoutNameOf(String tag) {
    if (!tag.startsWith(TAG_PREFIX) || !tag.endsWith(TAG_SUFFIX)
        || tag.length() <= TAG_PREFIX.length() + TAG_SUFFIX.length()) {
      return null;
    }
    return tag.substring(TAG_PREFIX.length(), tag.length() - TAG_SUFFIX.length());
  }

  private static Constructor<?> bindingConstructor(String layoutName) {
    StringBuilder name = new StringBuilder(BINDING_PACKAGE);
    for (String part : layoutName.split("_")) {
      if (!part.isEmpty()) {
        name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
    }
    name.append("BindingImpl");
    try {
      Class<?> bindingClass = Class.forName(name.toString(), true, DataBinderMapperImpl.class.getClassLoader());
      return bindingClass.getConstructor(DataBindingComponent.class, View.class);
    } catch (ClassNotFoundException | NoSuchMethodException e) {
      return null;
    }
  }

  /**
   * BR ids to names, read from BR's constants.
   */
  private static class BrNames {
    static final List<String> NAMES;

    static {
      List<String> names = new ArrayList<>(Collections.nCopies(BR.class.getFields().length, (String) null));
      for (Field field : BR.class.getFields()) {
        try {
          int id = field.getInt(null);
          if (id >= 0 && id < names.size()) {
            names.set(id, field.getName());
          }
        } catch (IllegalAccessException ignored) {
          // BR's fields are public constants.
        }
      }
      NAMES = names;
    }
  }
}
