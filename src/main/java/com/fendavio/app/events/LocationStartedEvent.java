package com.fendavio.app.events;

/**
 * Event sent when location has started
 *
 */
public class LocationStartedEvent {

    /**
     * Identifier passed by the sender; not checked for null or empty.
     */
    private final String mUid;

    public LocationStartedEvent(String uid) {
        mUid = uid;
    }

    public String getUid() {
        return mUid;
    }

}
