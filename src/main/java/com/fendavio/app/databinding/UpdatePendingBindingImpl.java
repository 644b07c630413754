/*
 * Pushes an UpdatePendingItem's fields into a version label, a build-type label and an update
 * button. setUpdateViewModel (or setVariable with id 37) stores the item, registers it as local
 * field 0, sets dirty bit 0x1 and requests a rebind; field-0 notifications from the item set the
 * same bit. executeBindings then snapshots and clears the mask, reads getBuildType and
 * getVersionStr, and prefixes the version with "v". It points one reused OnClickListenerImpl at
 * the item, so button clicks reach its onClickUpdate.
 */
package com.fendavio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an UpdatePendingItem to a version text, a build-type text and an update button. The view
 * model itself is the only observed field.
 */
public class UpdatePendingBindingImpl extends UpdatePendingBinding  {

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
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView3;
    // listeners
    @Nullable
    private OnClickListenerImpl mUpdateViewModelOnClickUpdateAndroidViewViewOnClickListener;

    public UpdatePendingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 4 views: the RelativeLayout root at index 0, two TextViews at 1 and
        // 2 and the Button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    // main constructor
    private UpdatePendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the item itself.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation; both binding blocks test mask 0x3, so it reruns
                // everything just as a new item does.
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
        // Variable id 37 is the only one accepted; others return false.
        if (37 == variableId) {
            setUpdateViewModel((unnamed.UpdatePendingItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setUpdateViewModel(@Nullable unnamed.UpdatePendingItem UpdateViewModel) {
        updateRegistration(0, UpdateViewModel);
        this.mUpdateViewModel = UpdateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpdateViewModel((unnamed.UpdatePendingItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpdateViewModel(unnamed.UpdatePendingItem UpdateViewModel, int fieldId) {
        // Only field id 0 marks the item dirty; notifications with any other field id return false
        // and leave the labels as they are.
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
            // Snapshot and reset under the lock, so changes that land during this pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String updateViewModelBuildType = null;
        java.lang.String updateViewModelVersionStr = null;
        java.lang.String stringJavaLangStringVUpdateViewModelVersionStr = null;
        unnamed.UpdatePendingItem updateViewModel = mUpdateViewModel;
        OnClickListenerImpl androidViewViewUpdateViewModelvalue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // read updateViewModel.buildType
                    updateViewModelBuildType = (updateViewModel != null) ? updateViewModel.getBuildType() : null;
                    // read updateViewModel.versionStr
                    updateViewModelVersionStr = (updateViewModel != null) ? updateViewModel.getVersionStr() : null;

                // With a null item both strings and the listener stay null, so the button's click
                // listener is cleared and string concatenation renders the version label as
                // "vnull". Example: versionStr "3.2" gives the label "v3.2".
                if(updateViewModel != null) {
                    // read (updateViewModel)::onClickUpdate
                    androidViewViewUpdateViewModelvalue = (mUpdateViewModelOnClickUpdateAndroidViewViewOnClickListener == null) ? (mUpdateViewModelOnClickUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mUpdateViewModelOnClickUpdateAndroidViewViewOnClickListener;
                    // setValue returns the listener itself here because the item is non-null.
                    androidViewViewUpdateViewModelvalue = mUpdateViewModelOnClickUpdateAndroidViewViewOnClickListener.setValue(updateViewModel);
                }

                // read ("v") + (updateViewModel.versionStr)
                stringJavaLangStringVUpdateViewModelVersionStr = ("v") + (updateViewModelVersionStr);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringJavaLangStringVUpdateViewModelVersionStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, updateViewModelBuildType);
            this.mboundView3.setOnClickListener(androidViewViewUpdateViewModelvalue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private unnamed.UpdatePendingItem value;
        /**
         * Returns null for a null item, so the caller hands null to setOnClickListener and leaves
         * the button without a handler.
         */
        public OnClickListenerImpl setValue(unnamed.UpdatePendingItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to whichever item the latest binding pass set.
            this.value.onClickUpdate(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
