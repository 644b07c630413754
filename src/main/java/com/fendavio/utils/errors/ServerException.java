/*
 * HTTP exception for server failures, taking its status code from the caller.
 */
package com.fendavio.utils.errors;

public class ServerException extends HttpException {
    public ServerException(final int statusCode) {
        super(statusCode);
    }
}
