/*
 * Accepts a model only when ContentType.isPdf reports its attachment's content type as PDF; layout
 * and variable come from VariableLayoutBinder.
 */
package com.fendavio.app.adapter.binder.attachment;

import androidx.annotation.LayoutRes;

import com.fendavio.app.adapter.binder.VariableLayoutBinder;
import com.fendavio.app.viewmodel.HasAttachment;
import com.fendavio.domain.ContentType;

public class HasPdfAttachmentBinder<T extends HasAttachment> extends VariableLayoutBinder<T>
{
    public HasPdfAttachmentBinder(int bindingVariable, @LayoutRes int layoutId) {
        super(bindingVariable, layoutId);
    }

    @Override
    public boolean canHandle(T model)
    {
        // Evaluated on each call, so it follows the current attachment.
        return ContentType.isPdf(model.getAttachment().getContentType());
    }
}
