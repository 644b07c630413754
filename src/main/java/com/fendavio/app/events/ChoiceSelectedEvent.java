/*
 * Wraps one ChoiceUser link and exposes it whole or split into its Choice and its User, both read
 * through the wrapped link on each call.
 */
package com.fendavio.app.events;

import com.fendavio.dao.Choice;
import com.fendavio.dao.ChoiceUser;
import com.fendavio.dao.User;

/**
 * Event sent when someone selected a choice
 *
 */
public class ChoiceSelectedEvent {

    private final ChoiceUser mChoiceUser;

    public ChoiceSelectedEvent(ChoiceUser choiceUser) {
        mChoiceUser = choiceUser;
    }

    public ChoiceUser getChoiceUser() {
        return mChoiceUser;
    }

    /**
     * Delegates to the wrapped link, so an event built with a null ChoiceUser throws
     * NullPointerException here.
     */
    public Choice getChoice() {
        return mChoiceUser.getChoice();
    }

    public User getUser() {
        return mChoiceUser.getUser();
    }
}
