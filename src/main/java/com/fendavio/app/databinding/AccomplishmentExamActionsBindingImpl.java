/*
 * Binds the exam actions row. The row is visible only when the model is of exam type, and its
 * button forwards clicks to the model's onClickReturnToCourse. Setting the model or invalidating
 * records a bit in mDirtyFlags and requests a rebind. When 0x1 or 0x2 is set, executeBindings
 * takes and clears the bits and updates the visibility and the listener. One OnClickListenerImpl
 * is created on first use and then reused, pointed at each new model.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendavio.app.viewmodel.AccomplishmentViewModel;

public class AccomplishmentExamActionsBindingImpl extends AccomplishmentExamActionsBinding  {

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
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mAccomplishmentViewModelOnClickReturnToCourseAndroidViewViewOnClickListener;

    /**
     * 0x1 marks a new model and 0x2 a full invalidation; the initial value has every bit set.
     */
    private long mDirtyFlags = -1L;

    public AccomplishmentExamActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the LinearLayout root at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AccomplishmentExamActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only id 1, the view model, is handled; any other id returns false.
            setAccomplishmentViewModel((AccomplishmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccomplishmentViewModel(@Nullable AccomplishmentViewModel AccomplishmentViewModel) {
        this.mAccomplishmentViewModel = AccomplishmentViewModel;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so a model set during a
            // pass causes another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so later changes start a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int accomplishmentViewModelExamTypeViewVISIBLEViewGONE = 0;
        com.fendavio.app.viewmodel.AccomplishmentViewModel accomplishmentViewModel = mAccomplishmentViewModel;
        OnClickListenerImpl accomplishmentViewModelOnClickReturnToCourseAndroidViewViewOnClickListener = null;
        boolean accomplishmentViewModelExamType = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the listener stays null and the exam flag false, so the button
                // loses its listener and the row is hidden.
                if (accomplishmentViewModel != null) {
                    // read accomplishmentViewModel::onClickReturnToCourse
                    accomplishmentViewModelOnClickReturnToCourseAndroidViewViewOnClickListener = (((mAccomplishmentViewModelOnClickReturnToCourseAndroidViewViewOnClickListener == null) ? (mAccomplishmentViewModelOnClickReturnToCourseAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAccomplishmentViewModelOnClickReturnToCourseAndroidViewViewOnClickListener)).setValue(accomplishmentViewModel);
                    // read accomplishmentViewModel.isExamType
                    accomplishmentViewModelExamType = accomplishmentViewModel.isExamType();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(accomplishmentViewModelExamType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read accomplishmentViewModel.isExamType ? View.VISIBLE : View.GONE
                accomplishmentViewModelExamTypeViewVISIBLEViewGONE = (accomplishmentViewModelExamType) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(accomplishmentViewModelExamTypeViewVISIBLEViewGONE);
            // Passing the listener on every pass keeps the button pointed at the current model.
            this.mboundView1.setOnClickListener(accomplishmentViewModelOnClickReturnToCourseAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AccomplishmentViewModel value;
        public OnClickListenerImpl setValue(AccomplishmentViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the button's listener instead
            // of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Each click goes to the model set most recently, with the clicked view as the
            // argument.
            this.value.onClickReturnToCourse(view);
        }
    }
}
