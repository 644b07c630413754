package com.fendavio.app.events;

/**
 * Event sent when the time on the device is out of sync with the server time.
 *
 */
public class TimeOutOfSyncEvent {

    /**
     * Message text is passed through unchanged; no formatting happens here.
     */
    private String mMessage;

    public TimeOutOfSyncEvent(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

}
