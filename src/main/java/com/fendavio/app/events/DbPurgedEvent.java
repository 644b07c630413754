package com.fendavio.app.events;

/**
 * Event sent when the database has been purged.
 *
 */
public class DbPurgedEvent {
    /**
     * Carries no data; receivers react to the event type alone.
     */
    public DbPurgedEvent() {

    }
}
