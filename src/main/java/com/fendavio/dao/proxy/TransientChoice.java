/*
 * A Choice held only in memory. Its user bindings are a list owned by the object, empty at first
 * and returned directly for callers to fill, and it carries an attachment that stays null until
 * set.
 */
package com.fendavio.dao.proxy;

import com.fendavio.dao.Attachment;
import com.fendavio.dao.Choice;
import com.fendavio.dao.ChoiceUser;

import java.util.ArrayList;
import java.util.List;

public class TransientChoice extends Choice {
    private List<ChoiceUser> mBindings = new ArrayList<>();
    private Attachment mAttachment;

    @Override
    public List<ChoiceUser> getUserBindings() {
        return mBindings;
    }

    public Attachment getAttachment() {
        return mAttachment;
    }

    public void setAttachment(Attachment attachment) {
        mAttachment = attachment;
    }
}
