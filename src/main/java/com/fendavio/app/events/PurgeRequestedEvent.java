package com.fendavio.app.events;

/**
 * Event sent when the database should be cleared.
 */
public class PurgeRequestedEvent {

    /**
     * No payload; posting the event is itself the request.
     */
    public PurgeRequestedEvent() {
        
    }

}
