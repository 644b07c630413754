/*
 * A checked exception that only wraps another throwable as its cause.
 */
package com.fendavio.infrastructure;

public class HttpClientException extends Exception {
    public HttpClientException(Throwable e) {
        super(e);
    }
}
