/*
 * Fills a topic page from a TopicViewModel and forwards the same model to the included header and
 * question blocks. Setting the model, or a change it reports, sets a dirty bit under the instance
 * lock and schedules a rebind; executeBindings then takes and clears the bits, updates the text
 * and attachment views, and runs the included bindings' pending work in the same pass. The
 * includes are invalidated, queried and given the lifecycle owner together with this binding.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendavio.app.BR;
import com.fendavio.app.R;

/**
 * Binds a TopicViewModel: its text, and its attachment's kind, which a tap opens outside the app.
 */
public class TopicAnyBindingImpl extends TopicAnyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root LinearLayout, 1 text, 2 attachment, and 3 and 4 the topic_header
        // and topic_has_questions includes placed under the root.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"topic_header", "topic_has_questions"},
            new int[] {3, 4},
            new int[] {R.layout.topic_header, R.layout.topic_has_questions});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TopicHeaderBinding mboundView3;
    @NonNull
    private final TopicHasQuestionsBinding mboundView4;
    // dirty flags: 0x1 the model, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public TopicAnyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TopicAnyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the model takes an observer slot, at index 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views; setRootTag
        // then ties this binding to root so it can be found again from the view.
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        this.attachment.setTag(null);
        this.mboundView3 = (TopicHeaderBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (TopicHasQuestionsBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // The first bind is only scheduled here; the views stay unfilled until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: bit 0x2 alone passes the 0x3 test in executeBindings, so
            // a pending 0x1 need not be kept.
            mDirtyFlags = 0x2L;
        }
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.topicViewModel == variableId) {
            setTopicViewModel((com.fendavio.app.viewmodel.TopicViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setTopicViewModel(@Nullable com.fendavio.app.viewmodel.TopicViewModel topicViewModel) {
        // Registers the model in observer slot 0 so its change events reach onFieldChange; a new
        // model or null drops the previous registration.
        updateRegistration(0, topicViewModel);
        this.mTopicViewModel = topicViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.topicViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the observed model (slot 0) rebinds every view.
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during binding
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendavio.app.viewmodel.TopicViewModel topicViewModel = mTopicViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // hasAttachment is false for a null model, so getAttachment is never called on null
            // below; with no attachment the view is GONE, its text null and its click listener
            // removed.
            boolean hasAttachment = topicViewModel != null && topicViewModel.hasAttachment();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, topicViewModel != null ? topicViewModel.getText() : null);
            this.attachment.setVisibility(hasAttachment ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachment, hasAttachment ? this.attachment.getResources().getString(R.string.text_topic_attachment, topicViewModel.getAttachment().getContentType()) : null);
            // The method reference evaluates getAttachment() now, so the listener stays tied to
            // the attachment seen at this bind until the next rebind.
            this.attachment.setOnClickListener(hasAttachment ? topicViewModel.getAttachment()::onClickOpenOutside : null);
            this.mboundView3.setTopicViewModel(topicViewModel);
            this.mboundView4.setTopicViewModel(topicViewModel);
        }
        // Outside the dirty check, so included blocks invalidated on their own still bind in this
        // pass.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
    }
}
