/*
 * Keeps the topic_video views in step with a TopicViewModel: setTopicViewModel stores the model
 * and requests a rebind, and executeBindings writes the model's text to the label and the
 * attachment's uri to the VideoView through VideoViewBindings.setVideoPath. Notifications from the
 * model (slot 1) and its attachment (slot 0) reach onFieldChange, which only sets bits in
 * mDirtyFlags for the next pass. The included topic_has_questions binding receives the same model
 * and is invalidated, flushed and given the lifecycle owner together with this one. Flags are
 * copied and cleared under the instance lock.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;
import com.fendavio.app.viewmodel.TopicViewModel;

public class TopicVideoBindingImpl extends TopicVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four mapped views; the root LinearLayout at index 0 hosts the include, whose binding
        // lands at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"topic_has_questions"},
            new int[] {3},
            new int[] {R.layout.topic_has_questions});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TopicHasQuestionsBinding mboundView01;

    public TopicVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopicVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, 0 for the attachment and 1 for the model; array entries 1 and 2
        // are the text label and the VideoView.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.VideoView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (TopicHasQuestionsBinding) bindings[3];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView01);
        this.text.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both masks 0xf and 0xa, so the text, the video path and the include
                // are all refreshed.
                mDirtyFlags = 0x8L;
        }
        // The include tracks its own dirty state and needs its own invalidation.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the topicViewModel id, matching notifyPropertyChanged; other ids return false.
        if (33 == variableId) {
            setTopicViewModel((TopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopicViewModel(@Nullable TopicViewModel TopicViewModel) {
        // Moves the slot 1 listener from the old model to the new one; null only drops the old
        // listener.
        updateRegistration(1, TopicViewModel);
        this.mTopicViewModel = TopicViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopicViewModelAttachment((com.fendavio.app.viewmodel.AttachmentViewModel) object, fieldId);
            case 1 :
                return onChangeTopicViewModel((TopicViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicViewModelAttachment(com.fendavio.app.viewmodel.AttachmentViewModel TopicViewModelAttachment, int fieldId) {
        // fieldId 38 is the attachment's uri property and sets 0x4; 0 (all properties) sets 0x1.
        // Both fall only in mask 0xf, so only the video path is sent again; for example 0x4 & 0xa
        // is 0 and the label is left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopicViewModel(TopicViewModel TopicViewModel, int fieldId) {
        // Only a whole-object notification marks the model dirty; single-property notifications
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps a change that arrives mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewModelText = null;
        android.net.Uri topicViewModelAttachmentUri = null;
        com.fendavio.app.viewmodel.AttachmentViewModel topicViewModelAttachment = null;
        TopicViewModel topicViewModel = mTopicViewModel;

        if ((dirtyFlags & 0xfL) != 0) {



                if (topicViewModel != null) {
                    // read topicViewModel.attachment
                    topicViewModelAttachment = topicViewModel.getAttachment();
                }
                // Registering each pass follows a replaced attachment; null unregisters slot 0.
                updateRegistration(0, topicViewModelAttachment);


                // A null model or attachment leaves the uri null, and setVideoPath is still called
                // with it.
                if (topicViewModelAttachment != null) {
                    // read topicViewModel.attachment.uri
                    topicViewModelAttachmentUri = topicViewModelAttachment.getUri();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (topicViewModel != null) {
                    // read topicViewModel.text
                    textViewModelText = topicViewModel.getText();
                }
        }
        // Runs for the model bit 0x2 or full refresh 0x8 only, updating the include and the text
        // label.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView01.setTopicViewModel(topicViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, textViewModelText);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Because 0x2 and 0x8 also sit inside 0xf, the uri is re-sent whenever the model is
            // replaced, even if the uri is the same.
            com.fendavio.app.binding.VideoViewBindings.setVideoPath(this.videoView, topicViewModelAttachmentUri);
        }
        // Flushes the include's pending bindings within this pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicViewModel.attachment
        flag 1 (0x2L): topicViewModel
        flag 2 (0x4L): topicViewModel.attachment.uri
        flag 3 (0x8L): null
    flag mapping end*/
}
