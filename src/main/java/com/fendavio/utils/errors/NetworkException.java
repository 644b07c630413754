/*
 * Device exception for network failures; every constructor fixes the status code at 601 and adds
 * an optional message or wrapped cause.
 */
package com.fendavio.utils.errors;

public class NetworkException extends DeviceException {
    private static final int STATUS_CODE = 601;

    public NetworkException() {
        super(STATUS_CODE);
    }

    public NetworkException(final String message) {
        super(message, STATUS_CODE);
    }

    public NetworkException(final Throwable cause) { super(cause, STATUS_CODE); }
}
