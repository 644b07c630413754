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

/**
 * Binding for R.layout.topic_any: a topic page with only text, or with an attachment of a kind
 * shown nowhere else (opened outside).
 */
public abstract class TopicAnyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView text;

    @NonNull
    public final android.widget.TextView attachment;

    @Bindable
    protected com.fendavio.app.viewmodel.TopicViewModel mTopicViewModel;

    protected TopicAnyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView text,
        android.widget.TextView attachment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.attachment = attachment;
    }

    /**
     * Null is accepted. Implementations store the model and schedule a rebind.
     */
    public abstract void setTopicViewModel(@Nullable com.fendavio.app.viewmodel.TopicViewModel topicViewModel);

    @Nullable
    public com.fendavio.app.viewmodel.TopicViewModel getTopicViewModel() {
        return mTopicViewModel;
    }

    @NonNull
    public static TopicAnyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TopicAnyBinding>inflateInternal(inflater, R.layout.topic_any, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a topic_any layout.
     */
    public static TopicAnyBinding bind(@NonNull View view) {
        return (TopicAnyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.topic_any);
    }
}
