/*
 * Holds a single Attachment, set once in the constructor and returned unchanged by its only
 * getter.
 */
package com.fendavio.app.events;

import com.fendavio.dao.Attachment;

public class AttachmentSelectedEvent {
    private final Attachment mAttachment;

    public AttachmentSelectedEvent(Attachment attachment) {
        mAttachment = attachment;
    }

    public Attachment getAttachment() {
        return mAttachment;
    }

}
