/*
 * Accepts a model only when ContentType.isVideo reports its attachment's content type as video;
 * layout and variable come from VariableLayoutBinder.
 */
package com.fendavio.app.adapter.binder.attachment;

import androidx.annotation.LayoutRes;

import com.fendavio.app.adapter.binder.VariableLayoutBinder;
import com.fendavio.app.viewmodel.HasAttachment;
import com.fendavio.domain.ContentType;

public class HasVideoAttachmentBinder<T extends HasAttachment> extends VariableLayoutBinder<T> {
    public HasVideoAttachmentBinder(int bindingVariable, @LayoutRes int layoutId) {
        super(bindingVariable, layoutId);
    }

    @Override
    public boolean canHandle(T model)
    {
        // Evaluated on each call, so it follows the current attachment.
        return ContentType.isVideo(model.getAttachment().getContentType());
    }
}
