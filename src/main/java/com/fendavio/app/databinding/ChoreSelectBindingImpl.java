/*
 * Binding for the chore_select layout that resolves views once and then does nothing more.
 * sViewsWithIds maps four view ids to slots 1 to 4 of the bindings array, and slot 0 holds the
 * root RelativeLayout. The constructor casts each slot into the base class fields. Because no
 * variables or observables exist, setVariable ignores its input, onFieldChange returns false and
 * executeBindings just clears the dirty flag.
 */
package com.fendavio.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.nextgen.helpers.FixedTextInputEditText;

public class ChoreSelectBindingImpl extends ChoreSelectBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here decide which bindings index each cast in the private constructor
        // reads.
        sViewsWithIds.put(com.fendavio.app.R.id.chores_header, 1);
        sViewsWithIds.put(com.fendavio.app.R.id.contract_comment, 2);
        sViewsWithIds.put(com.fendavio.app.R.id.chore_list, 3);
        sViewsWithIds.put(com.fendavio.app.R.id.imageView4, 4);
    }
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ChoreSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 covers the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChoreSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: 3 is the list, 1 the header, 2 the
        // comment field and 4 the image.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (View) bindings[1], (FixedTextInputEditText) bindings[2], (ImageView) bindings[4]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks a pending pass, which only clears the flag.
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
        // Accepts any variable id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag so that hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
