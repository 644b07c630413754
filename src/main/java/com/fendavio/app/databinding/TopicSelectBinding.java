/*
 * Declares the pager handle and the bindable unit view model for the topic_select layout, with
 * static factories that inflate or bind that layout through the data binding library. Overloads
 * without a component pass DataBindingUtil's default component on. TopicSelectBindingImpl
 * implements setUnitViewModel and fills mUnitViewModel.
 */
package com.fendavio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TopicSelectBinding extends ViewDataBinding {
    @NonNull
    public final com.fendavio.app.view.ExtendedViewPager topicPager;
    /**
     * Null until the subclass setter runs; getUnitViewModel returns it unchanged.
     */
    @Bindable
    protected com.fendavio.app.viewmodel.UnitViewModel mUnitViewModel;

    protected TopicSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fendavio.app.view.ExtendedViewPager topicPager
    ) {
        // TopicSelectBindingImpl passes 2 here: one slot for the topics list and one for the unit
        // view model.
        super(_bindingComponent, _root, _localFieldCount);
        this.topicPager = topicPager;
    }
    public abstract void setUnitViewModel(@Nullable com.fendavio.app.viewmodel.UnitViewModel unitViewModel);
    @Nullable
    public com.fendavio.app.viewmodel.UnitViewModel getUnitViewModel() {
        return mUnitViewModel;
    }
    @NonNull
    public static TopicSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TopicSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and receives the inflated view only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<TopicSelectBinding>inflateInternal(inflater, com.fendavio.app.R.layout.topic_select, root, attachToRoot, component);
    }
    @NonNull
    public static TopicSelectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TopicSelectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attaches the result to nothing.
        return androidx.databinding.ViewDataBinding.<TopicSelectBinding>inflateInternal(inflater, com.fendavio.app.R.layout.topic_select, null, false, component);
    }
    @NonNull
    public static TopicSelectBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TopicSelectBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // bind looks the binding up by the topic_select layout id, and the cast assumes view is
        // the root of that layout.
        return (TopicSelectBinding)bind(component, view, com.fendavio.app.R.layout.topic_select);
    }
}
