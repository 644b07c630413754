/*
 * Concrete pdf_3rd binding whose only view is the root LinearLayout, with no model values written
 * to it. The public constructor maps the view tree into a one-entry array. The private constructor
 * then tags the root and calls invalidateAll, which marks work pending and asks for a rebind.
 * setVariable routes id 2 to the model setter, and executeBindings only clears the 64-bit dirty
 * mask that the other methods set.
 */
package com.fendavio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Pdf3rdBindingImpl extends Pdf3rdBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views with ids, so mapping yields only the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public Pdf3rdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private Pdf3rdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which onFieldChange attributes to the attachment model.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag tied to no variable; any nonzero mask keeps hasPendingBindings
                // true until executeBindings resets it.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (2 == variableId) {
            setAttachmentViewModel((com.fendavio.app.viewmodel.AttachmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttachmentViewModel(@Nullable com.fendavio.app.viewmodel.AttachmentViewModel AttachmentViewModel) {
        // Only stores the reference, with no dirty bit and no rebind request, so nothing on screen
        // changes.
        this.mAttachmentViewModel = AttachmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAttachmentViewModel((com.fendavio.app.viewmodel.AttachmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAttachmentViewModel(com.fendavio.app.viewmodel.AttachmentViewModel AttachmentViewModel, int fieldId) {
        // Field id 0 means the whole object changed; returning true lets the framework schedule a
        // rebind.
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
        synchronized(this) {
            // With no bound expressions, a pass consists solely of clearing the pending flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): attachmentViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
