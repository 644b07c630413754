/*
 * HTTP exception for unauthorized responses, taking its status code from the caller.
 */
package com.fendavio.utils.errors;

public class UnauthorizedException extends HttpException {
    public UnauthorizedException(final int statusCode) {
        super(statusCode);
    }
}
