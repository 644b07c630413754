/*
 * Concrete pdf_none binding whose single view is the root TextView, to which no model value is
 * written. Construction maps the tree into a one-entry array, tags the root and calls
 * invalidateAll. invalidateAll sets the unassigned 0x2 flag and requests a rebind. setVariable
 * accepts id 2 as the attachment model, and executeBindings merely resets the dirty mask, so this
 * binding itself never writes to the TextView.
 */
package com.fendavio.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PdfNoneBindingImpl extends PdfNoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include and id tables are null, so the root is the only view mapping returns.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public PdfNoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PdfNoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        // Index 0 of the mapped array holds the root.
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag read during mapping before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the catch-all flag, so hasPendingBindings answers
                // true until the next pass.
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
        // Variable id 2 identifies the attachment model; other ids are rejected with false.
        if (2 == variableId) {
            setAttachmentViewModel((com.fendavio.app.viewmodel.AttachmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAttachmentViewModel(@Nullable com.fendavio.app.viewmodel.AttachmentViewModel AttachmentViewModel) {
        // Plain assignment: the model is neither observed nor followed by a rebind.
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
        // Field id 0 signals a change of the whole object; setting 0x1 and returning true lets the
        // framework schedule a rebind.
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
            // Nothing reads the flags, so the pass just zeroes them.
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
