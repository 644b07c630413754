package com.fendavio.domain.errors;

/**
 * The device clock is out of sync with the server's, so dates that depend on it (course
 * deadlines) can't be trusted. Its message is what the TimeOutOfSyncEvent carries to the screen.
 */
public class TimeOutOfSyncException extends RuntimeException {

    public TimeOutOfSyncException(String message) {
        super(message);
    }
}
