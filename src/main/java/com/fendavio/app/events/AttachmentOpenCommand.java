/*
 * Immutable carrier that hands one Attachment, fixed at construction, unchanged to whoever
 * receives this command.
 */
package com.fendavio.app.events;

import com.fendavio.dao.Attachment;

public class AttachmentOpenCommand {
	
	private final Attachment mAttachment;

    public AttachmentOpenCommand(Attachment attachment) {
        mAttachment = attachment;
    }

    public Attachment getAttachment() {
        return mAttachment;
    }
	
}
