/*
 * Abstract binding for the question_any layout, exposing a QuestionViewModel variable and the
 * choiceList RecyclerView from the layout. Static inflate overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and finish in ViewDataBinding.inflateInternal with
 * R.layout.question_any. The bind overloads end in ViewDataBinding.bind for that id. The subclass
 * supplies setQuestionViewModel and pushes the model into choiceList and the included layouts.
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

public abstract class QuestionAnyBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The implementation stores the model in mQuestionViewModel, which the getter returns.
   */
  public abstract void setQuestionViewModel(@Nullable QuestionViewModel questionViewModel);
  @Nullable
  public QuestionViewModel getQuestionViewModel() {
    return mQuestionViewModel;
  }
  @Bindable
  protected QuestionViewModel mQuestionViewModel;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView choiceList;
  protected QuestionAnyBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView choiceList) {
    super(_bindingComponent, _root, _localFieldCount);
    // Subclasses pass the RecyclerView they located during view mapping.
    this.choiceList = choiceList;
  }
  @NonNull
  public static QuestionAnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.question_any, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static QuestionAnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated tree.
    return ViewDataBinding.<QuestionAnyBinding>inflateInternal(inflater, R.layout.question_any, root, attachToRoot, component);
  }
  @NonNull
  public static QuestionAnyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.question_any, null, false, component)
   */
  @NonNull
  @Deprecated
  public static QuestionAnyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QuestionAnyBinding>inflateInternal(inflater, R.layout.question_any, null, false, component);
  }
  public static QuestionAnyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static QuestionAnyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from question_any.
    return (QuestionAnyBinding)bind(component, view, R.layout.question_any);
  }
}
