package com.fendavio.domain.errors;

/**
 * A photo's file could not be created or stored. Its cause carries the reason that MainActivity
 * shows.
 */
public class MediaCreateException extends RuntimeException {

    public MediaCreateException(String message, Throwable cause) {
        super(message, cause);
    }
}
