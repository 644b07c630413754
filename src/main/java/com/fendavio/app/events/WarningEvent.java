package com.fendavio.app.events;

/**
 * Event sent when a warning should be reported
 *
 */
public class WarningEvent {

    /**
     * Throwable to report; stored as given, not checked for null.
     */
    private final Throwable mThrowable;

    public WarningEvent(Throwable throwable) {
        mThrowable = throwable;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }
}
