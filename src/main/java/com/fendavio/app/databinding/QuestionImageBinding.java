/*
 * Defines the binding type for the question_image layout. It exposes the layout's choice list and
 * image view as fields and holds a question view model. The concrete subclass spreads that model
 * over those views and over its included header and text layouts. Instances come from the inflate
 * or bind factories; the default-component overloads forward to the deprecated ones that take an
 * explicit component.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.QuestionViewModel;

public abstract class QuestionImageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView choiceList;

  @NonNull
  public final ImageView imageView;

  @Bindable
  protected QuestionViewModel mQuestionViewModel;

  /**
   * The subclass finds both views while it walks the inflated tree, and they stay fixed for the
   * life of the binding.
   */
  protected QuestionImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView choiceList, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceList = choiceList;
    this.imageView = imageView;
  }

  public abstract void setQuestionViewModel(@Nullable QuestionViewModel questionViewModel);

  /**
   * Returns the last model passed to setQuestionViewModel, or null if none has been set.
   */
  @Nullable
  public QuestionViewModel getQuestionViewModel() {
    return mQuestionViewModel;
  }

  @NonNull
  public static QuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionImageBinding>inflateInternal(inflater, R.layout.question_image, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is not attached and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<QuestionImageBinding>inflateInternal(inflater, R.layout.question_image, null, false, component);
  }

  public static QuestionImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires that the view was inflated from question_image, since the result is cast to this
    // type.
    return (QuestionImageBinding)bind(component, view, R.layout.question_image);
  }
}
