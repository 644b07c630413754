/*
 * Accepts every model whatever its attachment type, so inside a CompositeItemBinder it takes any
 * model that the binders before it did not accept.
 */
package com.fendavio.app.adapter.binder.attachment;

import androidx.annotation.LayoutRes;

import com.fendavio.app.adapter.binder.VariableLayoutBinder;
import com.fendavio.app.viewmodel.HasAttachment;

public class HasAnyAttachmentBinder<T extends HasAttachment> extends VariableLayoutBinder<T> {
    public HasAnyAttachmentBinder(int bindingVariable, @LayoutRes int layoutId) {
        super(bindingVariable, layoutId);
    }

    @Override
    public boolean canHandle(T model)
    {
        return true;
    }
}
