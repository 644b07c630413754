/*
 * HTTP exception whose no-argument constructor uses status 404; the other constructor takes any
 * code the caller passes.
 */
package com.fendavio.utils.errors;

public class NotFoundException extends HttpException {
    private static final int STATUS_CODE = 404;

    public NotFoundException() {
        super(STATUS_CODE);
    }

    public NotFoundException(final int statusCode) {
        super(statusCode);
    }
}
