package com.fendavio.app.events;

/**
 * Event sent when the user is unauthorized.
 *
 */
public class UserUnauthorizedEvent {

    /**
     * Carries no data; the event type alone signals the unauthorized state.
     */
    public UserUnauthorizedEvent() {
        
    }

}
