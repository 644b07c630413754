/*
 * Exposes the three views of the topic_text layout (an attachment label, a scrolling container and
 * a text label) plus a nullable TopicViewModel, as an abstract binding whose setter is supplied by
 * TopicTextBindingImpl. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.topic_text, using either the default component from DataBindingUtil or one
 * passed in. Callers first obtain a binding from one of these, then call setTopicViewModel so the
 * next rebind fills the views from the model.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.TopicViewModel;

public abstract class TopicTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView attachment;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView text;

  /**
   * Stays null until setTopicViewModel runs; getTopicViewModel returns whatever was last stored,
   * including null.
   */
  @Bindable
  protected TopicViewModel mTopicViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the three views
   * arrive already resolved from the layout's mapped view array.
   */
  protected TopicTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attachment, ScrollView content, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachment = attachment;
    this.content = content;
    this.text = text;
  }

  /**
   * Abstract so callers can hold the base type; the concrete setter stores the model, marks it
   * dirty and requests a rebind.
   */
  public abstract void setTopicViewModel(@Nullable TopicViewModel topicViewModel);

  @Nullable
  public TopicViewModel getTopicViewModel() {
    return mTopicViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false root only supplies
   * layout params and the view is returned detached.
   */
  @NonNull
  public static TopicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set androidx data binding component
   */
  @Deprecated
  @NonNull
  public static TopicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicTextBinding>inflateInternal(inflater, R.layout.topic_text, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so the returned root view has no parent layout params until it
   * is added somewhere.
   */
  @NonNull
  public static TopicTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set androidx data binding component
   */
  @Deprecated
  @NonNull
  public static TopicTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopicTextBinding>inflateInternal(inflater, R.layout.topic_text, null, false, component);
  }

  /**
   * The view passed in must have been inflated from topic_text, since the layout id used for the
   * lookup is fixed.
   */
  @NonNull
  public static TopicTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set androidx data binding component
   */
  @Deprecated
  @NonNull
  public static TopicTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout id.
    return (TopicTextBinding)bind(component, view, R.layout.topic_text);
  }
}
