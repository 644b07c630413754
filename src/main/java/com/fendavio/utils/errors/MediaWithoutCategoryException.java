/*
 * Checked exception for a media item that has no category, so callers must catch or declare it.
 */
package com.fendavio.utils.errors;

public class MediaWithoutCategoryException extends Exception {
    public MediaWithoutCategoryException(final String message) {
        super(message);
    }
}
