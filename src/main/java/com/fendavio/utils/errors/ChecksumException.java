/*
 * Application exception for checksum failures; it always reports status code 798 along with the
 * caller's message.
 */
package com.fendavio.utils.errors;

public class ChecksumException extends ApplicationException {
    private static final int STATUS_CODE = 798;

    public ChecksumException(final String message) {
        super(message, STATUS_CODE);
    }
}
