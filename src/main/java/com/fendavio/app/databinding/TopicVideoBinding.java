/*
 * Exposes the text label and VideoView of the topic_video layout with a nullable TopicViewModel,
 * as an abstract binding whose setter is supplied by TopicVideoBindingImpl. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.topic_video, using either
 * the default component from DataBindingUtil or one passed in. Callers get a binding from one of
 * these, then set the model so the next rebind fills the label and the video source.
 */
package com.fendavio.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.TopicViewModel;

public abstract class TopicVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @NonNull
  public final VideoView videoView;

  /**
   * Null until setTopicViewModel runs; getTopicViewModel returns the value last stored.
   */
  @Bindable
  protected TopicViewModel mTopicViewModel;

  /**
   * Both views arrive already resolved from the layout's mapped view array; _localFieldCount sizes
   * the base class's observable slots.
   */
  protected TopicVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.videoView = videoView;
  }

  public abstract void setTopicViewModel(@Nullable TopicViewModel topicViewModel);

  @Nullable
  public TopicViewModel getTopicViewModel() {
    return mTopicViewModel;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only uses root for layout params and
   * returns the view detached.
   */
  @NonNull
  public static TopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set androidx data binding component
   */
  @Deprecated
  @NonNull
  public static TopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicVideoBinding>inflateInternal(inflater, R.layout.topic_video, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view comes back without parent layout params.
   */
  @NonNull
  public static TopicVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set androidx data binding component
   */
  @Deprecated
  @NonNull
  public static TopicVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopicVideoBinding>inflateInternal(inflater, R.layout.topic_video, null, false, component);
  }

  /**
   * The view passed in must have been inflated from topic_video, since the layout id used is
   * fixed.
   */
  @NonNull
  public static TopicVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * Use DataBindingUtil.setDefaultComponent to set androidx data binding component
   */
  @Deprecated
  @NonNull
  public static TopicVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (TopicVideoBinding)bind(component, view, R.layout.topic_video);
  }
}
