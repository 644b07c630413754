/*
 * Connects the media_select layout to its views and to its included media_catalog binding, and
 * passes rebinding on to that child. mapBindings fills a three-slot array: slot 0 is the root
 * RelativeLayout, slot 1 the included catalog binding and slot 2 the add-media button, which is
 * found by id. This binding declares no variables and registers no observables, so its one dirty
 * bit only records a full invalidation. Each rebinding pass clears the flags and then runs the
 * child's bindings.
 */
package com.fendavio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendavio.app.R;

@SuppressWarnings("unchecked")
public class MediaSelectBindingImpl extends MediaSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in all; the include sits inside slot 0 (the root), and its binding is stored
        // in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"media_catalog"},
            new int[] {1},
            new int[] {R.layout.media_catalog});
        sViewsWithIds = new android.util.SparseIntArray();
        // The button is located by its id rather than by a binding tag, and it is stored in slot
        // 2.
        sViewsWithIds.put(R.id.fab_add_media, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.fendavio.app.databinding.MediaCatalogBinding mboundView01;

    public MediaSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MediaSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, because updateRegistration is never called here.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.fendavio.app.databinding.MediaCatalogBinding) bindings[1];
        // Makes the catalog binding a child of this one, so it is rebound along with this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Runs last because invalidateAll dereferences mboundView01; calling it before that field
        // is assigned would throw a NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit and marks a full invalidation; the initial all-ones value of
                // mDirtyFlags also counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Invalidates the included catalog too, so it rebinds in the same pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included catalog counts as pending for this binding as well.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No slots are ever registered, so no change report can mark anything dirty.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock before the child runs, so a request that arrives
            // during binding sets a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
