/*
 * Binds a topic view model to a layout showing the topic text, the pdfView frame, two pairs of
 * views whose visibility follows two attachment flags, a button that forwards clicks to the
 * attachment, and two included sub-layouts. Setting the model, or notifications from the model
 * (slot 1) or its attachment (slot 0), set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, rereads only the values whose mask overlaps
 * them, updates the matching views, then runs the included bindings. A single OnClickListenerImpl
 * is reused across passes and pointed at the current attachment each time.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;

public class TopicPdfBindingImpl extends TopicPdfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, text 1, FrameLayout 2, pdfView 3, TextView 4, LinearLayout 5, Button
        // 6, and the two includes at 7 and 8, both placed under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"topic_header", "topic_has_questions"},
            new int[] {7, 8},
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
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    private OnClickListenerImpl mTopicViewModelAttachmentOnClickOpenOutsideAndroidViewViewOnClickListener;

    public TopicPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the nine-slot array that the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TopicPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 watches the attachment and slot 1 the model, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.fendavio.app.databinding.TopicHeaderBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (com.fendavio.app.databinding.TopicHasQuestionsBinding) bindings[8];
        // Contained registration routes the included bindings' rebind requests through this
        // binding.
        setContainedBinding(this.mboundView02);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.pdfView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Starts with every bit marked dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; every mask in executeBindings (0x12, 0x13, 0x17,
                // 0x1b, 0x1f) contains it, so plain assignment is enough.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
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
        // Moves slot 1 to the new model; the previous model stops reaching onFieldChange.
        updateRegistration(1, TopicViewModel);
        this.mTopicViewModel = TopicViewModel;
        synchronized(this) {
            // 0x2 is in every mask, so a new model refreshes every view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same lifecycle owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopicViewModelAttachment((com.fendavio.app.viewmodel.AttachmentViewModel) object, fieldId);
            case 1 :
                return onChangeTopicViewModel((com.fendavio.app.viewmodel.TopicViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopicViewModelAttachment(com.fendavio.app.viewmodel.AttachmentViewModel TopicViewModelAttachment, int fieldId) {
        // Attachment notifications map as follows: field id 0 sets 0x1, field id 14 sets 0x4 and
        // field id 15 sets 0x8. Example: a field 14 notification gives 0x4, which only masks 0x17
        // and 0x1f contain, so only the inside/outside visibilities are recomputed. A field 15
        // notification gives 0x8, caught only by 0x1b and 0x1f, so only the fetch visibilities
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopicViewModel(com.fendavio.app.viewmodel.TopicViewModel TopicViewModel, int fieldId) {
        // Only whole-model notifications (field id 0) count; other field ids return false.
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
            // Snapshot and clear under the lock so notifications arriving during the pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int topicViewModelAttachmentIsFetchCompletedViewGONEViewVISIBLE = 0;
        com.fendavio.app.viewmodel.TopicViewModel topicViewModel = mTopicViewModel;
        java.lang.String textValue = null;
        com.fendavio.app.adapter.binder.ItemBinder topicViewModelPdfBinder = null;
        int topicViewModelAttachmentIsAskInsideOutsideViewVISIBLEViewGONE = 0;
        int topicViewModelAttachmentIsAskInsideOutsideViewGONEViewVISIBLE = 0;
        boolean topicViewModelAttachmentIsAskInsideOutside = false;
        boolean topicViewModelAttachmentIsFetchCompleted = false;
        com.fendavio.app.viewmodel.AttachmentViewModel topicViewModelAttachment = null;
        int topicViewModelAttachmentIsFetchCompletedViewVISIBLEViewGONE = 0;
        OnClickListenerImpl topicViewModelAttachmentOnClickOpenOutsideAndroidViewViewOnClickListener = null;

        // 0x1f covers all five bits, so any flag reaches this block and the attachment is re-read
        // on every pass.
        if ((dirtyFlags & 0x1fL) != 0) {

                // The text is re-read only for a model change or a full refresh (0x12).
                if ((dirtyFlags & 0x12L) != 0) {

                        if (topicViewModel != null) {
                            // read topicViewModel.text
                            textValue = topicViewModel.getText();
                        }
                }
                // 0x13 adds the whole-attachment bit, so the PDF binder and click listener follow
                // a replaced attachment but ignore field 14 and field 15 notifications.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (topicViewModel != null) {
                            // read topicViewModel.pdfBinder
                            topicViewModelPdfBinder = topicViewModel.getPdfBinder();
                        }
                }

                if (topicViewModel != null) {
                    // read topicViewModel.attachment
                    topicViewModelAttachment = topicViewModel.getAttachment();
                }
                // Re-registers slot 0 on the current attachment on each pass, or clears it when
                // there is none.
                updateRegistration(0, topicViewModelAttachment);

                if ((dirtyFlags & 0x13L) != 0) {

                        // One listener instance is reused; the local stays null when the
                        // attachment is missing, which later clears the button's handler.
                        if (topicViewModelAttachment != null) {
                            // read topicViewModel.attachment::onClickOpenOutside
                            topicViewModelAttachmentOnClickOpenOutsideAndroidViewViewOnClickListener = (((mTopicViewModelAttachmentOnClickOpenOutsideAndroidViewViewOnClickListener == null) ? (mTopicViewModelAttachmentOnClickOpenOutsideAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTopicViewModelAttachmentOnClickOpenOutsideAndroidViewViewOnClickListener).setValue(topicViewModelAttachment));
                        }
                }
                // Example: isAskInsideOutside true gives mboundView5 VISIBLE and mboundView2 GONE.
                // False, including a missing attachment, gives the reverse.
                if ((dirtyFlags & 0x17L) != 0) {

                        if (topicViewModelAttachment != null) {
                            // read topicViewModel.attachment.isAskInsideOutside
                            topicViewModelAttachmentIsAskInsideOutside = topicViewModelAttachment.getIsAskInsideOutside();
                        }
                    // The bits ORed below go into the local snapshot only; mDirtyFlags is left
                    // untouched.
                    if((dirtyFlags & 0x17L) != 0) {
                        if(topicViewModelAttachmentIsAskInsideOutside) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read topicViewModel.attachment.isAskInsideOutside ? View.VISIBLE : View.GONE
                    topicViewModelAttachmentIsAskInsideOutsideViewVISIBLEViewGONE = ((topicViewModelAttachmentIsAskInsideOutside) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read topicViewModel.attachment.isAskInsideOutside ? View.GONE : View.VISIBLE
                    topicViewModelAttachmentIsAskInsideOutsideViewGONEViewVISIBLE = ((topicViewModelAttachmentIsAskInsideOutside) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // isFetchCompleted false, including a missing attachment, shows mboundView4 and
                // hides pdfView; true swaps them.
                if ((dirtyFlags & 0x1bL) != 0) {

                        if (topicViewModelAttachment != null) {
                            // read topicViewModel.attachment.isFetchCompleted
                            topicViewModelAttachmentIsFetchCompleted = topicViewModelAttachment.getIsFetchCompleted();
                        }
                    if((dirtyFlags & 0x1bL) != 0) {
                        if(topicViewModelAttachmentIsFetchCompleted) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read topicViewModel.attachment.isFetchCompleted ? View.GONE : View.VISIBLE
                    topicViewModelAttachmentIsFetchCompletedViewGONEViewVISIBLE = ((topicViewModelAttachmentIsFetchCompleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read topicViewModel.attachment.isFetchCompleted ? View.VISIBLE : View.GONE
                    topicViewModelAttachmentIsFetchCompletedViewVISIBLEViewGONE = ((topicViewModelAttachmentIsFetchCompleted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Example: after setTopicViewModel, dirtyFlags is 0x2; all four masks below overlap it, so
        // every view is refreshed.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView0.setTopicViewModel(topicViewModel);
            this.mboundView02.setTopicViewModel(topicViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, textValue);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            this.mboundView2.setVisibility(topicViewModelAttachmentIsAskInsideOutsideViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(topicViewModelAttachmentIsAskInsideOutsideViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.mboundView4.setVisibility(topicViewModelAttachmentIsFetchCompletedViewGONEViewVISIBLE);
            this.pdfView.setVisibility(topicViewModelAttachmentIsFetchCompletedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A null listener removes any previous click handler from the button.
            this.mboundView6.setOnClickListener(topicViewModelAttachmentOnClickOpenOutsideAndroidViewViewOnClickListener);
            // pdfView receives both the binder and the attachment it should bind; either may be
            // null.
            com.fendavio.app.binding.FrameLayoutBindings.assignItemViewBinder(this.pdfView, topicViewModelPdfBinder, topicViewModelAttachment);
        }
        // The included bindings run their own pending work after this binding's views are set.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the attachment that clicks are forwarded to; setValue replaces it on every
         * qualifying rebind.
         */
        private com.fendavio.app.viewmodel.AttachmentViewModel value;
        public OnClickListenerImpl setValue(com.fendavio.app.viewmodel.AttachmentViewModel value) {
            this.value = value;
            // Returning null for a null attachment lets the result go straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // This requires value to be non-null; executeBindings installs this listener only
            // after setValue received a non-null attachment.
            this.value.onClickOpenOutside(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
