/*
 * Declares the view handles and the bindable topic view model for the topic_pdf layout, plus
 * static factories that inflate or bind that layout through the data binding library. Overloads
 * without a component argument pass DataBindingUtil's default component on to the component-taking
 * overloads. TopicPdfBindingImpl implements setTopicViewModel and fills mTopicViewModel.
 */
package com.fendavio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TopicPdfBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout pdfView;
    @NonNull
    public final android.widget.TextView text;
    /**
     * Written only by the subclass's setter; getTopicViewModel returns it as is and gives null
     * before any model is set.
     */
    @Bindable
    protected com.fendavio.app.viewmodel.TopicViewModel mTopicViewModel;

    protected TopicPdfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout pdfView
        , android.widget.TextView text
    ) {
        // _localFieldCount is the number of observable slots the subclass registers;
        // TopicPdfBindingImpl passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.pdfView = pdfView;
        this.text = text;
    }
    public abstract void setTopicViewModel(@Nullable com.fendavio.app.viewmodel.TopicViewModel topicViewModel);
    @Nullable
    public com.fendavio.app.viewmodel.TopicViewModel getTopicViewModel() {
        return mTopicViewModel;
    }
    @NonNull
    public static TopicPdfBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TopicPdfBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and receives the inflated view only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<TopicPdfBinding>inflateInternal(inflater, com.fendavio.app.R.layout.topic_pdf, root, attachToRoot, component);
    }
    @NonNull
    public static TopicPdfBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TopicPdfBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attaches the result to nothing.
        return androidx.databinding.ViewDataBinding.<TopicPdfBinding>inflateInternal(inflater, com.fendavio.app.R.layout.topic_pdf, null, false, component);
    }
    @NonNull
    public static TopicPdfBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static TopicPdfBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // bind looks the binding up by the topic_pdf layout id, and the cast assumes view is the
        // root of that layout.
        return (TopicPdfBinding)bind(component, view, com.fendavio.app.R.layout.topic_pdf);
    }
}
