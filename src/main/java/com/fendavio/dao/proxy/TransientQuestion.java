/*
 * A Question held in memory. Its choices are its own list, empty at first and returned directly so
 * callers add to it in place, and it carries an attachment that stays null until setAttachment is
 * called.
 */
package com.fendavio.dao.proxy;

import com.fendavio.dao.Attachment;
import com.fendavio.dao.Choice;
import com.fendavio.dao.Question;

import java.util.ArrayList;
import java.util.List;

public class TransientQuestion extends Question {
    private List<Choice> mChoices = new ArrayList<>();
    private Attachment mAttachment;

    //----------------------------------------[ Choice ]----------------------------------------
    @Override
    public List<Choice> getChoices() {
        return mChoices;
    }

    public Attachment getAttachment() {
        return mAttachment;
    }

    public void setAttachment(Attachment attachment) {
        mAttachment = attachment;
    }
}
