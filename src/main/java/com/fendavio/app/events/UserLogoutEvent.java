package com.fendavio.app.events;

/**
 * Event sent when a specific user is logged out.
 */
public class UserLogoutEvent {

    /**
     * No payload; which user logged out is not carried here.
     */
    public UserLogoutEvent() {

    }

}
