/*
 * Abstract binding for the pdf_3rd layout that holds an AttachmentViewModel and offers static
 * factories for creating or attaching the binding. Each inflate overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its sibling. As a result, every inflation ends
 * in ViewDataBinding.inflateInternal with R.layout.pdf_3rd, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id. A concrete subclass supplies
 * setAttachmentViewModel and the work of applying the model to views.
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
import com.fendavio.app.viewmodel.AttachmentViewModel;

public abstract class Pdf3rdBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The implementation stores the argument in mAttachmentViewModel, the field the getter below
   * returns.
   */
  public abstract void setAttachmentViewModel(@Nullable AttachmentViewModel attachmentViewModel);
  @Nullable
  public AttachmentViewModel getAttachmentViewModel() {
    return mAttachmentViewModel;
  }
  @Bindable
  protected AttachmentViewModel mAttachmentViewModel;
  protected Pdf3rdBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static Pdf3rdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pdf_3rd, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static Pdf3rdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Pdf3rdBinding>inflateInternal(inflater, R.layout.pdf_3rd, root, attachToRoot, component);
  }
  @NonNull
  public static Pdf3rdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pdf_3rd, null, false, component)
   */
  @NonNull
  @Deprecated
  public static Pdf3rdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no layout parameters
    // from a container.
    return ViewDataBinding.<Pdf3rdBinding>inflateInternal(inflater, R.layout.pdf_3rd, null, false, component);
  }
  public static Pdf3rdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static Pdf3rdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from pdf_3rd.
    return (Pdf3rdBinding)bind(component, view, R.layout.pdf_3rd);
  }
}
