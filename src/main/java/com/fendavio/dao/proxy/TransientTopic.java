/*
 * A Topic that also carries an attachment, which stays null until setAttachment is called.
 */
package com.fendavio.dao.proxy;

import com.fendavio.dao.Attachment;
import com.fendavio.dao.Topic;

public class TransientTopic extends Topic {
    private Attachment mAttachment;

    public Attachment getAttachment() {
        return mAttachment;
    }

    public void setAttachment(Attachment attachment) {
        mAttachment = attachment;
    }
}
