/*
 * Binds a ProgressViewModel to the root TextView, driving its background from the model's card
 * shape, its visibility from hasProgress and its text from getValue. The setter registers the
 * model as observable slot 0, sets dirty bit 0x1, notifies property 26 and requests a rebind.
 * Property callbacks then set either 0x1 for a whole-object change or 0x2 for a value-only change.
 * executeBindings snapshots and clears the mask under the lock, then uses masks 0x5 and 0x7 to
 * decide which view setters run.
 */
package com.fendavio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProgressValueBindingImpl extends ProgressValueBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ProgressValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping fills one entry, the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ProgressValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: index 0 is the progress model.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x7 masks, so a full invalidate reruns
                // background, visibility and text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 is the progress model; the same id is sent by notifyPropertyChanged in the setter.
        if (26 == variableId) {
            setProgressViewModel((com.fendavio.app.viewmodel.ProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgressViewModel(@Nullable com.fendavio.app.viewmodel.ProgressViewModel ProgressViewModel) {
        // Moves the slot-0 listener onto the new model so its property callbacks reach
        // onFieldChange; any earlier registration is replaced.
        updateRegistration(0, ProgressViewModel);
        this.mProgressViewModel = ProgressViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 26 changed before the rebind is queued.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressViewModel((com.fendavio.app.viewmodel.ProgressViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressViewModel(com.fendavio.app.viewmodel.ProgressViewModel ProgressViewModel, int fieldId) {
        // Field id 0 means every property may have changed, so 0x1 is set and all three view
        // updates run.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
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
            // Reading and resetting together under the lock means a change arriving mid-pass sets
            // bits in a fresh mask and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendavio.app.viewmodel.ProgressViewModel progressViewModel = mProgressViewModel;
        boolean progressViewModelHasProgress = false;
        java.lang.String progressViewModelValue = null;
        com.fendavio.domain.Card progressViewModelShape = null;
        int progressViewModelHasProgressViewVISIBLEViewGONE = 0;

        // 0x7 covers the model, its value and invalidate; 0x5 narrows to the model and invalidate,
        // the only triggers for shape and visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the defaults remain: shape null and hasProgress false, which
                // yields View.GONE.
                if (progressViewModel != null) {
                    // read progressViewModel.shape
                    progressViewModelShape = progressViewModel.getShape();
                    // read progressViewModel.hasProgress
                    progressViewModelHasProgress = progressViewModel.hasProgress();
                }

                if(progressViewModelHasProgress) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // read progressViewModelHasProgress ? View.VISIBLE : View.GONE
                progressViewModelHasProgressViewVISIBLEViewGONE = progressViewModelHasProgress ? View.VISIBLE : View.GONE;
            }

            // The value is read outside the 0x5 block because a value-only change still needs the
            // current text.
            if (progressViewModel != null) {
                // read progressViewModel.value
                progressViewModelValue = progressViewModel.getValue();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only on 0x1 or 0x4 passes; a null shape is passed to
            // Conversions.convertCardToDrawable as is.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, com.fendavio.app.binding.Conversions.convertCardToDrawable(progressViewModelShape));
            this.mboundView0.setVisibility(progressViewModelHasProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Text is written on every pass that touches any of the three tracked bits; a null
            // model leaves it null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, progressViewModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressViewModel
        flag 1 (0x2L): progressViewModel.value
        flag 2 (0x4L): null
        flag 3 (0x8L): !progressViewModel.hasProgress()
        flag 4 (0x10L): progressViewModel.hasProgress()
    flag mapping end*/
}
