/*
 * Checked exception for a media item that has no date, so callers must catch or declare it.
 */
package com.fendavio.utils.errors;

public class MediaWithoutDateException extends Exception {
    public MediaWithoutDateException(final String message) {
        super(message);
    }
}
