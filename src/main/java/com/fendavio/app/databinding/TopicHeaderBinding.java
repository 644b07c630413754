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
 * Binding for R.layout.topic_header, included at the top of a topic page: the unit's name and the
 * page's number among the unit's topics.
 */
public abstract class TopicHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView textUnit;

    @NonNull
    public final android.widget.TextView textNumber;

    @Bindable
    protected com.fendavio.app.viewmodel.TopicViewModel mTopicViewModel;

    protected TopicHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView textUnit,
        android.widget.TextView textNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textUnit = textUnit;
        this.textNumber = textNumber;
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
    public static TopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TopicHeaderBinding>inflateInternal(inflater, R.layout.topic_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a topic_header layout.
     */
    public static TopicHeaderBinding bind(@NonNull View view) {
        return (TopicHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.topic_header);
    }
}
