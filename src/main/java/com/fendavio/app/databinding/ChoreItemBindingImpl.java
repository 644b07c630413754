/*
 * Binding for the chore_item layout that only locates views. sViewsWithIds maps the two view ids
 * to slots 1 and 2 of the bindings array, and slot 0 is the root. There are no variables and no
 * observed fields. setVariable stores nothing, onFieldChange never requests a rebind, and
 * executeBindings only clears the dirty flag.
 */
package com.fendavio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ChoreItemBindingImpl extends ChoreItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must agree with the casts in the private constructor: 1 is the
        // ImageView and 2 is the TextView.
        sViewsWithIds.put(com.fendavio.app.R.id.imageView2, 1);
        sViewsWithIds.put(com.fendavio.app.R.id.chore_name, 2);
    }
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ChoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit is enough, since no binding step reads it.
            mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass. Afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
