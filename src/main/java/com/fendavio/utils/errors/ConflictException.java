/*
 * HTTP exception that keeps a response body string, exposed by getBody, next to the status code
 * the caller supplies.
 */
package com.fendavio.utils.errors;

public class ConflictException extends HttpException {
    private final String mBody;

    public ConflictException(final int statusCode, final String body) {
        super(statusCode);
        mBody = body;
    }

    public String getBody() { return mBody; }
}
