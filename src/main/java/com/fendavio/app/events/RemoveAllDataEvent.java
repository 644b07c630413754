package com.fendavio.app.events;

/**
 * Event sent when all data should be removed
 *
 */
public class RemoveAllDataEvent {
    /**
     * No payload; the event type alone signals the removal.
     */
    public RemoveAllDataEvent() {

    }
}
