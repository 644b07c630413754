/*
 * Unchecked exception for device-side failures that carries an integer status code. It can be
 * built from the code alone, with a message, or wrapping an underlying cause that getCause later
 * returns.
 */
package com.fendavio.utils.errors;

public class DeviceException extends RuntimeException {
    private final int mStatusCode;

    public DeviceException(final int statusCode) {
        mStatusCode = statusCode;
    }

    public DeviceException(final String message, final int statusCode) {
        super(message);
        mStatusCode = statusCode;
    }

    public DeviceException(final Throwable cause, final int statusCode) {
        super(cause);
        mStatusCode = statusCode;
    }

    public int getStatusCode() { return mStatusCode; }
}
