/*
 * Feeds a ManualViewModel into the manual's EulaWebView. setManualViewModel (or setVariable with
 * id 21) stores the model, registers it as local field 0, sets dirty bit 0x1 and requests a
 * rebind; field-0 notifications from the model set the same bit. executeBindings snapshots the
 * mask, reads getManualUrl and binds a reused OnBottomReachedListenerImpl to the model, then hands
 * both to WebViewBindings. The scroll bar setting depends only on bit 0x2, which invalidateAll
 * sets, so it is applied on full invalidation such as the constructor's first pass, not on model
 * changes.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserManualBindingImpl extends UserManualBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnBottomReachedListenerImpl mManualViewModelOnBottomReachedComFendavioAppViewEulaWebViewOnBottomReachedListener;

    public UserManualBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 2 views: the LinearLayout root at index 0 and the EulaWebView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    // main constructor
    private UserManualBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.fendavio.app.view.EulaWebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userManualWebView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit; it matches both the 0x2 block and the 0x3
                // block in executeBindings.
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
        // Only variable id 21 is accepted; others return false.
        if (21 == variableId) {
            setManualViewModel((com.fendavio.app.viewmodel.ManualViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setManualViewModel(@Nullable com.fendavio.app.viewmodel.ManualViewModel ManualViewModel) {
        updateRegistration(0, ManualViewModel);
        this.mManualViewModel = ManualViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManualViewModel((com.fendavio.app.viewmodel.ManualViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManualViewModel(com.fendavio.app.viewmodel.ManualViewModel ManualViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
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
            // Snapshot and clear together, so changes during this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String manualViewModelManualUrl = null;
        com.fendavio.app.viewmodel.ManualViewModel manualViewModel = mManualViewModel;
        OnBottomReachedListenerImpl androidViewViewManualViewModelOnBottomReachedComFendavioAppViewEulaWebViewOnBottomReachedListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read manualViewModel.manualUrl
                    manualViewModelManualUrl = (manualViewModel != null) ? manualViewModel.getManualUrl() : null;

                // With a null model the URL and listener stay null, and both are still passed to
                // WebViewBindings in the 0x3 block.
                if(manualViewModel != null) {
                    // read (manualViewModel)::onBottomReached
                    androidViewViewManualViewModelOnBottomReachedComFendavioAppViewEulaWebViewOnBottomReachedListener = (mManualViewModelOnBottomReachedComFendavioAppViewEulaWebViewOnBottomReachedListener == null) ? (mManualViewModelOnBottomReachedComFendavioAppViewEulaWebViewOnBottomReachedListener = new OnBottomReachedListenerImpl()) : mManualViewModelOnBottomReachedComFendavioAppViewEulaWebViewOnBottomReachedListener;
                    androidViewViewManualViewModelOnBottomReachedComFendavioAppViewEulaWebViewOnBottomReachedListener = androidViewViewManualViewModelOnBottomReachedComFendavioAppViewEulaWebViewOnBottomReachedListener.setValue(manualViewModel);
                }
        }
        // Example: after setManualViewModel alone the mask is 0x1, and 0x1 & 0x2 is 0, so this
        // block is skipped; after invalidateAll the mask is 0x2 and it runs.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            com.fendavio.app.binding.WebViewBindings.setVerticalScrollBarEnabled(this.userManualWebView, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.fendavio.app.binding.WebViewBindings.setLoadUrl(this.userManualWebView, manualViewModelManualUrl);
            com.fendavio.app.binding.WebViewBindings.setOnBottomReached(this.userManualWebView, androidViewViewManualViewModelOnBottomReachedComFendavioAppViewEulaWebViewOnBottomReachedListener);
        }
    }
    // Listener Stub Implementations
    public static class OnBottomReachedListenerImpl implements com.fendavio.app.view.EulaWebView.OnBottomReachedListener{
        private com.fendavio.app.viewmodel.ManualViewModel value;
        public OnBottomReachedListenerImpl setValue(com.fendavio.app.viewmodel.ManualViewModel value) {
            this.value = value;
            // Returns null for a null model, so no listener is handed on without a target.
            return value == null ? null : this;
        }
        @Override
        public void onBottomReached(android.view.View arg0) {
            // Forwards the event view to the model set by the latest binding pass.
            this.value.onBottomReached(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manualViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
