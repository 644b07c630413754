/*
 * Binds one ChoiceViewModel to a row made of a RelativeLayout root, a status TextView and a text
 * TextView. Setting the view model, or a property change reported by it, ORs bits into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes only the affected values to the views. The view model is watched in observable slot 0, so
 * its notifications arrive in onFieldChange. A single cached OnClickListenerImpl forwards clicks
 * on the root to whichever view model was bound last.
 */
package com.fendavio.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ChoiceItemAnyBindingImpl extends ChoiceItemAnyBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final RelativeLayout mboundView0;
    private final TextView statusView;
    private OnClickListenerImpl mChoiceViewModelOnClickListener;
    // dirty bits: 0x1 view model, 0x2 correctness, 0x4 peek, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ChoiceItemAnyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the bindings array that the private constructor reads: index 0 is the
        // root layout, 1 the status view and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChoiceItemAnyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field because only observable slot 0 is used, by updateRegistration in
        // setChoiceViewModel.
        super(bindingComponent, root, 1, (TextView) bindings[2]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The tag is reset to null once mapBindings has located the view.
        this.mboundView0.setTag(null);
        this.statusView = (TextView) bindings[1];
        this.statusView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every view, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 is part of every mask in executeBindings (0x9, 0xb,
            // 0xd), so one full-rebind bit refreshes all three view groups.
            mDirtyFlags = 0x8L;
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
        // Variable id 3 is the only one this layout accepts. Any other id returns false and leaves
        // the binding untouched.
        if (3 == variableId) {
            setChoiceViewModel((com.fendavio.app.viewmodel.ChoiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChoiceViewModel(com.fendavio.app.viewmodel.ChoiceViewModel ChoiceViewModel) {
        // Moves observer slot 0 from the previous view model to this one, so property changes on
        // the new model reach onFieldChange with localFieldId 0.
        updateRegistration(0, ChoiceViewModel);
        this.mChoiceViewModel = ChoiceViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 3 changed, then schedules the rebind
        // that reads the new model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeChoiceViewModel((com.fendavio.app.viewmodel.ChoiceViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps the reported field id to a dirty bit: 0 to the whole-model bit 0x1, 5 to correctness
     * 0x2, and 25 to peek 0x4. Returning true asks the base class for a rebind; any other id
     * returns false and causes no rebind.
     */
    private boolean onChangeChoiceViewModel(com.fendavio.app.viewmodel.ChoiceViewModel ChoiceViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 25) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear in one locked step. A change that arrives during the pass then
            // sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendavio.app.viewmodel.ChoiceViewModel choiceViewModel = mChoiceViewModel;
        java.lang.String choiceViewModelText = null;
        int hasAttachmentViewVISIBLEViewGONE = 0;
        com.fendavio.domain.Correctness choiceViewModelCorrectness = null;
        boolean hasAttachment = false;
        android.view.View.OnClickListener choiceViewModelOnClickListener = null;
        com.fendavio.app.view.Peek choiceViewModelPeek = null;

        // 0xf covers all four bits; when none is set, no view model getter is called.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 is model-changed or full rebind. The listener, the attachment flag and the text
            // depend only on which model is bound, so a correctness-only or peek-only change skips
            // them.
            if ((dirtyFlags & 0x9L) != 0) {
                if (choiceViewModel != null) {
                    // read choiceViewModel::onClickChoice
                    choiceViewModelOnClickListener = (((mChoiceViewModelOnClickListener == null) ? (mChoiceViewModelOnClickListener = new OnClickListenerImpl()) : mChoiceViewModelOnClickListener).setValue(choiceViewModel));
                    // read choiceViewModel.hasAttachment
                    hasAttachment = choiceViewModel.hasAttachment();
                    // read choiceViewModel.text
                    choiceViewModelText = choiceViewModel.getText();
                }
                // With a null view model, hasAttachment stays false, so the status view becomes
                // GONE, the text is set to null and the click listener is null.
                if(hasAttachment) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read choiceViewModel.hasAttachment() ? View.VISIBLE : View.GONE
                hasAttachmentViewVISIBLEViewGONE = ((hasAttachment) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: a correctness-only change gives dirtyFlags 0x2. Since 0x2 & 0xb is nonzero
            // but 0x2 & 0x9 is zero, only the background is recomputed.
            if((dirtyFlags & 0xbL) != 0) {
                    if (choiceViewModel != null) {
                        // read choiceViewModel.correctness
                        choiceViewModelCorrectness = choiceViewModel.getCorrectness();
                    }
            }
            // 0xd is model-changed, peek-changed or full rebind.
            if((dirtyFlags & 0xdL) != 0) {
                    if (choiceViewModel != null) {
                        // read choiceViewModel.peek
                        choiceViewModelPeek = choiceViewModel.getPeek();
                    }
            }
        }
        if ((0x9L & dirtyFlags) != 0) {
            // Receives null when no view model is bound, because the listener is only built for a
            // non-null model.
            this.mboundView0.setOnClickListener(choiceViewModelOnClickListener);
            this.statusView.setVisibility(hasAttachmentViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, choiceViewModelText);
        }
        if ((0xbL & dirtyFlags) != 0) {
            // A null correctness reaches the converter when the view model is null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, com.fendavio.app.binding.Conversions.convertCorrectnessToDrawable(choiceViewModelCorrectness));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives a null peek when the view model is null.
            com.fendavio.app.binding.ViewBindings.setPeekBinder(this.mboundView0, choiceViewModelPeek);
        }
    }

    /**
     * One instance is cached per binding and re-pointed on each rebind. setValue returns null for
     * a null model, so the root never receives a listener whose value is null.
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
