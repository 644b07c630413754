/*
 * Unchecked exception that carries an application-defined integer status code, which callers read
 * back with getStatusCode.
 */
package com.fendavio.utils.errors;

public class ApplicationException extends RuntimeException {
    private final int mStatusCode;

    public ApplicationException(final int statusCode) {
        mStatusCode = statusCode;
    }

    public ApplicationException(final String message, final int statusCode) {
        super(message);
        mStatusCode = statusCode;
    }

    public int getStatusCode() { return mStatusCode; }
}
