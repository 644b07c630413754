/*
 * Binds a ChoiceViewModel to a row made of a RelativeLayout root, an ImageView and a text
 * TextView. Two observable slots are used: slot 1 watches the view model, and slot 0 watches the
 * AttachmentViewModel read from it. Slot 0 is re-registered whenever the attachment is re-read, so
 * a change to the attachment's uri reloads the photo without a new model. Setters and change
 * callbacks set bits in mDirtyFlags. executeBindings clears the bits and updates only the affected
 * views: the photo through ViewBindings.setPhoto, the click listener, the text, the background and
 * the peek binder.
 */
package com.fendavio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ChoiceItemImageBindingImpl extends ChoiceItemImageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final RelativeLayout mboundView0;
    private OnClickListenerImpl mChoiceViewModelOnClickListener;
    // dirty bits: 0x1 attachment, 0x2 view model, 0x4 attachment uri, 0x8 correctness, 0x10 peek, 0x20 full rebind
    private long mDirtyFlags = -1L;

    public ChoiceItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the bindings array: index 0 is the root layout, 1 the image view and 2
        // the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChoiceItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each observable slot: 0 for the attachment and 1 for the view
        // model.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings (0x22, 0x27, 0x32, 0x2a), so this
            // single bit refreshes everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setChoiceViewModel((com.fendavio.app.viewmodel.ChoiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChoiceViewModel(com.fendavio.app.viewmodel.ChoiceViewModel ChoiceViewModel) {
        // Slot 1 holds the view model. Slot 0 is reserved for the attachment, which
        // executeBindings registers.
        updateRegistration(1, ChoiceViewModel);
        this.mChoiceViewModel = ChoiceViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 events come from the attachment object registered during the last binding
                // pass.
                return onChangeChoiceViewModelAttachment((com.fendavio.app.viewmodel.AttachmentViewModel) object, fieldId);
            case 1:
                return onChangeChoiceViewModel((com.fendavio.app.viewmodel.ChoiceViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets the attachment bit 0x1 and 38 sets the uri bit 0x4. Both bits are part of
     * mask 0x27, so either one reloads the photo.
     */
    private boolean onChangeChoiceViewModelAttachment(com.fendavio.app.viewmodel.AttachmentViewModel ChoiceViewModelAttachment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 sets the model bit 0x2, 5 sets correctness 0x8 and 25 sets peek 0x10. Other ids
     * return false and request no rebind.
     */
    private boolean onChangeChoiceViewModel(com.fendavio.app.viewmodel.ChoiceViewModel ChoiceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags together means a change that arrives mid-pass sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.net.Uri choiceViewModelAttachmentUri = null;
        com.fendavio.app.viewmodel.ChoiceViewModel choiceViewModel = mChoiceViewModel;
        java.lang.String choiceViewModelText = null;
        com.fendavio.domain.Correctness choiceViewModelCorrectness = null;
        android.view.View.OnClickListener choiceViewModelOnClickListener = null;
        com.fendavio.app.viewmodel.AttachmentViewModel choiceViewModelAttachment = null;
        com.fendavio.app.view.Peek choiceViewModelPeek = null;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x22 is model-changed or full rebind; only these cases rebuild the listener and the
            // text.
            if ((dirtyFlags & 0x22L) != 0) {
                    if (choiceViewModel != null) {
                        // read choiceViewModel::onClickChoice
                        choiceViewModelOnClickListener = (((mChoiceViewModelOnClickListener == null) ? (mChoiceViewModelOnClickListener = new OnClickListenerImpl()) : mChoiceViewModelOnClickListener).setValue(choiceViewModel));
                        // read choiceViewModel.text
                        choiceViewModelText = choiceViewModel.getText();
                    }
            }
            // Example: a uri-only change gives 0x4. Since 0x4 & 0x27 is nonzero but 0x4 & 0x22 is
            // zero, only the photo is refreshed.
            if ((dirtyFlags & 0x27L) != 0) {
                    if (choiceViewModel != null) {
                        // read choiceViewModel.attachment
                        choiceViewModelAttachment = choiceViewModel.getAttachment();
                    }
                    // Registers even when the attachment is null, so slot 0 stops watching an
                    // attachment the model no longer returns.
                    updateRegistration(0, choiceViewModelAttachment);
                    // With no attachment the uri stays null, and setPhoto receives null.
                    if (choiceViewModelAttachment != null) {
                        // read choiceViewModel.attachment.uri
                        choiceViewModelAttachmentUri = choiceViewModelAttachment.getUri();
                    }
            }
            // 0x32 is model-changed, peek-changed or full rebind.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (choiceViewModel != null) {
                        // read choiceViewModel.peek
                        choiceViewModelPeek = choiceViewModel.getPeek();
                    }
            }
            // 0x2a is model-changed, correctness-changed or full rebind.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (choiceViewModel != null) {
                        // read choiceViewModel.correctness
                        choiceViewModelCorrectness = choiceViewModel.getCorrectness();
                    }
            }
        }
        if ((0x27L & dirtyFlags) != 0) {
            com.fendavio.app.binding.ViewBindings.setPhoto(this.imageView, choiceViewModelAttachmentUri);
        }
        if ((0x22L & dirtyFlags) != 0) {
            // Both values are null when no view model is bound.
            this.mboundView0.setOnClickListener(choiceViewModelOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, choiceViewModelText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, com.fendavio.app.binding.Conversions.convertCorrectnessToDrawable(choiceViewModelCorrectness));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            com.fendavio.app.binding.ViewBindings.setPeekBinder(this.mboundView0, choiceViewModelPeek);
        }
    }

    /**
     * Cached in mChoiceViewModelOnClickListener and re-pointed each pass. A null model yields a
     * null listener instead of an instance holding null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.fendavio.app.viewmodel.ChoiceViewModel value;
        public OnClickListenerImpl setValue(com.fendavio.app.viewmodel.ChoiceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClickChoice(view);
        }
    }
}
