/*
 * Binds a topic view model to a layout holding an image view, a text view and two included
 * sub-layouts, pushing the model's text and its attachment's URI into the views. Setting the
 * model, or a notification from the model or its attachment, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings later snapshots and clears those bits and refreshes only the views
 * whose mask overlaps them. The same model is handed to both included bindings, which are
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;

public class TopicImageBindingImpl extends TopicImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: the root at 0, the text view at 1, the image view at 2 and the two
        // included layouts at 3 and 4; the index 0 passed to setIncludes places both includes
        // under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"topic_header", "topic_has_questions"},
            new int[] {3, 4},
            new int[] {R.layout.topic_header,
                R.layout.topic_has_questions});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.fendavio.app.databinding.TopicHeaderBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final com.fendavio.app.databinding.TopicHasQuestionsBinding mboundView02;

    public TopicImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the five-slot array that the private
        // constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TopicImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 watches the attachment and slot 1 watches the
        // view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.fendavio.app.view.TouchImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each captured view's layout tag is cleared once the view has been located.
        this.imageView.setTag(null);
        this.mboundView0 = (com.fendavio.app.databinding.TopicHeaderBinding) bindings[3];
        // Registering each included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.fendavio.app.databinding.TopicHasQuestionsBinding) bindings[4];
        setContainedBinding(this.mboundView02);
        this.text.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; plain assignment replaces any earlier flags,
                // including the all-ones initial value, which is enough because both masks checked
                // in executeBindings (0xa and 0xf) contain 0x8.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first; only when they are clear
            // do the included bindings decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the id of the topicViewModel variable
        if (33 == variableId) {
            setTopicViewModel((com.fendavio.app.viewmodel.TopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTopicViewModel(@Nullable com.fendavio.app.viewmodel.TopicViewModel TopicViewModel) {
        // Slot 1 now observes the new model and stops observing the previous one, so a replaced
        // model no longer reaches onFieldChange.
        updateRegistration(1, TopicViewModel);
        this.mTopicViewModel = TopicViewModel;
        synchronized(this) {
            // Bit 0x2 sits in both 0xa and 0xf, so a new model refreshes the text, the photo and
            // the included bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding gives the included bindings the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the attachment, 1 for the
        // model; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopicViewModelAttachment((com.fendavio.app.viewmodel.AttachmentViewModel) object, fieldId);
            case 1 :
                return onChangeTopicViewModel((com.fendavio.app.viewmodel.TopicViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicViewModelAttachment(com.fendavio.app.viewmodel.AttachmentViewModel TopicViewModelAttachment, int fieldId) {
        // Field id 0 marks the whole attachment changed and sets 0x1; field id 38 sets 0x4. Both
        // bits fall only inside mask 0xf, so they refresh the photo but not the text or the
        // included bindings.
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
    private boolean onChangeTopicViewModel(com.fendavio.app.viewmodel.TopicViewModel TopicViewModel, int fieldId) {
        // Only a whole-model notification (field id 0) schedules work; other field ids return
        // false.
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
        // Snapshot and clear under the lock, so a notification arriving during binding sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendavio.app.viewmodel.TopicViewModel topicViewModel = mTopicViewModel;
        java.lang.String textValue = null;
        android.net.Uri topicViewModelAttachmentUri = null;
        com.fendavio.app.viewmodel.AttachmentViewModel topicViewModelAttachment = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xa is 0x8 | 0x2: the text is read only after a full refresh or a model
                // change. The attachment-only bits 0x1 and 0x4 skip the read, and the text view is
                // likewise set only under 0xa.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (topicViewModel != null) {
                            // read topicViewModel.text
                            textValue = topicViewModel.getText();
                        }
                }

                if (topicViewModel != null) {
                    // read topicViewModel.attachment
                    topicViewModelAttachment = topicViewModel.getAttachment();
                }
                // Runs on every pass that reaches this block, moving the slot 0 listener to the
                // current attachment, or dropping it when the model or its attachment is null.
                updateRegistration(0, topicViewModelAttachment);

                if (topicViewModelAttachment != null) {
                    // read topicViewModel.attachment.uri
                    topicViewModelAttachmentUri = topicViewModelAttachment.getUri();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // With a null model or attachment the URI stays null and setPhoto receives null.
            com.fendavio.app.binding.ViewBindings.setPhoto(this.imageView, topicViewModelAttachmentUri);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Example: after setTopicViewModel, dirtyFlags is 0x2; 0x2 & 0xa is non-zero, so both
            // included bindings get the same model and the text is set.
            this.mboundView0.setTopicViewModel(topicViewModel);
            this.mboundView02.setTopicViewModel(topicViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, textValue);
        }
        // The included bindings run their own pending work right after this one, whether or not
        // any bit here was set.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
