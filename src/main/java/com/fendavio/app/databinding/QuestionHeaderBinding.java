/*
 * Defines the binding type for the question_header layout. Callers get an instance from one of the
 * inflate or bind factories, then pass it a question view model through the abstract setter. The
 * concrete subclass implements that setter to push the model's values into the layout. The getter
 * only returns the last model given, so it is null until the setter runs.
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
import com.fendavio.app.viewmodel.QuestionViewModel;

public abstract class QuestionHeaderBinding extends ViewDataBinding {
  @Bindable
  protected QuestionViewModel mQuestionViewModel;

  protected QuestionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setQuestionViewModel(@Nullable QuestionViewModel questionViewModel);

  @Nullable
  public QuestionViewModel getQuestionViewModel() {
    return mQuestionViewModel;
  }

  @NonNull
  public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one; the four-argument
    // overload does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuestionHeaderBinding>inflateInternal(inflater, R.layout.question_header, root, attachToRoot, component);
  }

  @NonNull
  public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view stays detached and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<QuestionHeaderBinding>inflateInternal(inflater, R.layout.question_header, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from question_header instead of inflating a new one.
   */
  public static QuestionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuestionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuestionHeaderBinding)bind(component, view, R.layout.question_header);
  }
}
