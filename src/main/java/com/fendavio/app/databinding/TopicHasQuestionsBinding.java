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
 * Binding for R.layout.topic_has_questions, included at the bottom of a topic page: the button
 * that opens the unit's test.
 */
public abstract class TopicHasQuestionsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonExam;

    @Bindable
    protected com.fendavio.app.viewmodel.TopicViewModel mTopicViewModel;

    protected TopicHasQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.Button buttonExam) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonExam = buttonExam;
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
    public static TopicHasQuestionsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TopicHasQuestionsBinding>inflateInternal(inflater, R.layout.topic_has_questions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of a topic_has_questions layout.
     */
    public static TopicHasQuestionsBinding bind(@NonNull View view) {
        return (TopicHasQuestionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.topic_has_questions);
    }
}
