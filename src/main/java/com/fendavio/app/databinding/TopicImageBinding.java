/*
 * Gives callers typed access to the topic page's zoomable picture and text; the concrete
 * TopicImageBindingImpl, which the app's mapper builds from the root tag "layout/topic_image_0",
 * implements the setter and calls this constructor.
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
import com.fendavio.app.view.TouchImageView;
import com.fendavio.app.viewmodel.TopicViewModel;

/**
 * Binding for R.layout.topic_image: a topic page whose attachment is a picture, shown zoomable
 * under the topic's text, driven by a TopicViewModel.
 */
public abstract class TopicImageBinding extends ViewDataBinding {

    @NonNull
    public final TouchImageView imageView;

    @NonNull
    public final TextView text;

    @Bindable
    protected TopicViewModel mTopicViewModel;

    protected TopicImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TouchImageView imageView, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.text = text;
    }

    public abstract void setTopicViewModel(@Nullable TopicViewModel topicViewModel);

    @Nullable
    public TopicViewModel getTopicViewModel() {
        return mTopicViewModel;
    }

    @NonNull
    public static TopicImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout under root and returns its binding with the default component;
        // attachToRoot goes to the inflater unchanged.
        return ViewDataBinding.<TopicImageBinding>inflateInternal(inflater, R.layout.topic_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a topic_image layout.
     */
    public static TopicImageBinding bind(@NonNull View view) {
        // The mapper ignores the layout id and picks the class from the root's tag alone, so the
        // root of another bound layout yields another binding and this cast throws
        // ClassCastException.
        return (TopicImageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.topic_image);
    }
}
