/*
 * Defines the binding type for the question_text layout. It exposes the layout's single TextView
 * as text and holds a question view model that the concrete subclass writes into it. Callers
 * obtain an instance from the inflate or bind factories; the overloads without a component forward
 * the default binding component to the deprecated ones.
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
import com.fendavio.app.viewmodel.QuestionViewModel;

public abstract class QuestionTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @Bindable
  protected QuestionViewModel mQuestionViewModel;

  /**
   * The text view comes from the subclass's walk of the inflated tree and stays fixed for the life
   * of the binding.
   */
  protected QuestionTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setQuestionViewModel(@Nullable QuestionViewModel questionViewModel);

  /**
   * Null until setQuestionViewModel has been called; after that, the last model given.
   */
  @Nullable
  public QuestionViewModel getQuestionViewModel() {
    return mQuestionViewModel;
  }

  @NonNull
  public static QuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionTextBinding>inflateInternal(inflater, R.layout.question_text, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned view is detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<QuestionTextBinding>inflateInternal(inflater, R.layout.question_text, null, false, component);
  }

  public static QuestionTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from question_text for this cast to hold.
    return (QuestionTextBinding)bind(component, view, R.layout.question_text);
  }
}
