/*
 * Abstract binding for the pdf_none layout, carrying one AttachmentViewModel variable and static
 * ways to obtain a binding. Inflation overloads fill in DataBindingUtil.getDefaultComponent() when
 * no component is given and finish in ViewDataBinding.inflateInternal with R.layout.pdf_none. The
 * bind overloads likewise finish in ViewDataBinding.bind for that layout. How the model reaches
 * the views is left to the subclass that implements setAttachmentViewModel.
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

public abstract class PdfNoneBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The subclass writes the model into mAttachmentViewModel, which getAttachmentViewModel hands
   * back.
   */
  public abstract void setAttachmentViewModel(@Nullable AttachmentViewModel attachmentViewModel);
  @Nullable
  public AttachmentViewModel getAttachmentViewModel() {
    return mAttachmentViewModel;
  }
  @Bindable
  protected AttachmentViewModel mAttachmentViewModel;
  protected PdfNoneBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  @NonNull
  public static PdfNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pdf_none, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PdfNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated tree.
    return ViewDataBinding.<PdfNoneBinding>inflateInternal(inflater, R.layout.pdf_none, root, attachToRoot, component);
  }
  @NonNull
  public static PdfNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pdf_none, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PdfNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PdfNoneBinding>inflateInternal(inflater, R.layout.pdf_none, null, false, component);
  }
  public static PdfNoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PdfNoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only for a view inflated from pdf_none.
    return (PdfNoneBinding)bind(component, view, R.layout.pdf_none);
  }
}
