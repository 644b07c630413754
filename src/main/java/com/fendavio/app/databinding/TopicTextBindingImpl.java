/*
 * Keeps the topic_text views in step with a TopicViewModel: setTopicViewModel stores the model,
 * sets a dirty bit and requests a rebind, and executeBindings later copies the model's text and
 * its attachment's text into the two labels. Change notifications from the model (slot 1) and from
 * its attachment (slot 0) come in through onFieldChange, which only sets bits in mDirtyFlags. The
 * included topic_has_questions binding gets the same model and is invalidated, flushed and given
 * the lifecycle owner together with this one. mDirtyFlags is read and cleared under the instance
 * lock.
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

public class TopicTextBindingImpl extends TopicTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five mapped views in all; the LinearLayout at index 1 hosts the include, whose binding
        // lands at index 4 of the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"topic_has_questions"},
            new int[] {4},
            new int[] {R.layout.topic_has_questions});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TopicHasQuestionsBinding mboundView11;

    public TopicTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 5-entry array in the index order the private
        // constructor reads from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopicTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the attachment and 1 for the model; array entries 3, 0 and 2
        // are the attachment label, the ScrollView root and the text label.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The tags only served mapBindings in locating each view, so they are cleared once the
        // views are captured.
        this.attachment.setTag(null);
        this.content.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TopicHasQuestionsBinding) bindings[4];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView11);
        this.text.setTag(null);
        setRootTag(root);
        // Queues a first full pass so the views are filled even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no field but passes both masks in executeBindings (0x8 & 0xf and
                // 0x8 & 0xa are nonzero), so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts as pending here too.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the id used for topicViewModel, the same one passed to notifyPropertyChanged; any
        // other id returns false so the caller knows nothing was set.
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
        // Re-registering slot 1 moves the change listener from the previous model to the new one;
        // passing null just drops the old listener.
        updateRegistration(1, TopicViewModel);
        this.mTopicViewModel = TopicViewModel;
        synchronized(this) {
            // Bit 0x2 passes both 0xf and 0xa, so text, attachment text and the include are all
            // rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the attachment registered during executeBindings; slot 1 is the model
                // registered by setTopicViewModel.
                return onChangeTopicViewModelAttachment((com.fendavio.app.viewmodel.AttachmentViewModel) object, fieldId);
            case 1 :
                return onChangeTopicViewModel((TopicViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicViewModelAttachment(com.fendavio.app.viewmodel.AttachmentViewModel TopicViewModelAttachment, int fieldId) {
        // fieldId 0 means all properties changed and sets 0x1; 32 is the attachment's text
        // property and sets 0x4. Both bits fall only inside mask 0xf, so only the attachment label
        // is redone; for example 0x4 & 0xa is 0 and the text label is skipped.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopicViewModel(TopicViewModel TopicViewModel, int fieldId) {
        // Only a whole-object notification on the model marks it dirty; a notification for any
        // single property returns false and causes no rebind.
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
            // Copying then clearing under the lock means a notification that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewModelText = null;
        java.lang.String textViewModelAttachmentText = null;
        TopicViewModel topicViewModel = mTopicViewModel;
        com.fendavio.app.viewmodel.AttachmentViewModel topicViewModelAttachment = null;

        // Any of the four bits can mean a different attachment or attachment text, so both are
        // read again.
        if ((dirtyFlags & 0xfL) != 0) {



                if (topicViewModel != null) {
                    // read topicViewModel.attachment
                    topicViewModelAttachment = topicViewModel.getAttachment();
                }
                // Registering on each pass follows a replaced attachment object; a null attachment
                // unregisters slot 0 and the label gets null text.
                updateRegistration(0, topicViewModelAttachment);


                if (topicViewModelAttachment != null) {
                    // read topicViewModel.attachment.text
                    textViewModelAttachmentText = topicViewModelAttachment.getText();
                }
        }
        // Mask 0xa covers only the model bit and the full-refresh bit, so an attachment-only
        // change (0x1 or 0x4) skips reading the model's text.
        if ((dirtyFlags & 0xaL) != 0) {



                if (topicViewModel != null) {
                    // read topicViewModel.text
                    textViewModelText = topicViewModel.getText();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachment, textViewModelAttachmentText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The include gets the same model whenever the model reference changed or a full
            // refresh was asked for.
            this.mboundView11.setTopicViewModel(topicViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, textViewModelText);
        }
        // Runs the include's pending bindings now so it updates in the same pass as this binding.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicViewModel.attachment
        flag 1 (0x2L): topicViewModel
        flag 2 (0x4L): topicViewModel.attachment.text
        flag 3 (0x8L): null
    flag mapping end*/
}
