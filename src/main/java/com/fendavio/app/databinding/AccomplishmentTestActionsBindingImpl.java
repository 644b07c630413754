/*
 * Binds an AccomplishmentViewModel to the test-actions row: the row is visible only when the model
 * reports a test type, and each button calls one of the model's handlers. Setting the model or
 * invalidating sets a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and rewrites all three views. The model is not registered as an observable,
 * so its later property changes do not rebind; only a new model or invalidateAll does.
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
 * Shown only for a unit's test: try the test again, or return to the course.
 */
public class AccomplishmentTestActionsBindingImpl extends AccomplishmentTestActionsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags: 0x1 the model, 0x2 a full rebind
    private long mDirtyFlags = -1L;

    public AccomplishmentTestActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root LinearLayout, and 1 and 2 are the buttons,
        // as the casts below expect. No includes or id-only views are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AccomplishmentTestActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the tags that mapping left on the views. setRootTag then tags the root, so
        // DataBindingUtil can find this binding from it.
        this.mboundView0.setTag(null);
        this.buttonTryAgain.setTag(null);
        this.buttonReturn.setTag(null);
        setRootTag(root);
        // Everything is marked dirty so the first frame binds the views before any model is set. A
        // null model counts as not a test, so the row starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough here, because executeBindings tests both bits with the
            // mask 0x3.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.accomplishmentViewModel == variableId) {
            setAccomplishmentViewModel((com.fendavio.app.viewmodel.AccomplishmentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAccomplishmentViewModel(@Nullable com.fendavio.app.viewmodel.AccomplishmentViewModel accomplishmentViewModel) {
        this.mAccomplishmentViewModel = accomplishmentViewModel;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears the flags
            // under the same lock; otherwise a set made during a bind could be lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.accomplishmentViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendavio.app.viewmodel.AccomplishmentViewModel accomplishmentViewModel = mAccomplishmentViewModel;
        // Either bit triggers the full update. With a null model the row is GONE and both click
        // listeners are removed.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean testType = accomplishmentViewModel != null && accomplishmentViewModel.isTestType();
            this.mboundView0.setVisibility(testType ? android.view.View.VISIBLE : android.view.View.GONE);
            this.buttonTryAgain.setOnClickListener(accomplishmentViewModel != null ? accomplishmentViewModel::onClickTryTestAgain : null);
            this.buttonReturn.setOnClickListener(accomplishmentViewModel != null ? accomplishmentViewModel::onClickReturnToCourse : null);
        }
    }
}
