/*
 * Unchecked base exception for HTTP-level failures; it stores the status code it was built with
 * and returns it from getStatusCode.
 */
package com.fendavio.utils.errors;

public class HttpException extends RuntimeException {

    private final int mStatusCode;

    public HttpException(final int statusCode) {
        mStatusCode = statusCode;
    }

    public HttpException(final String message, final int statusCode) {
        super(message);
        mStatusCode = statusCode;
    }

    public int getStatusCode() { return mStatusCode; }
}
