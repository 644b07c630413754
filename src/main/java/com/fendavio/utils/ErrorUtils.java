/*
 * Sorts a throwable into connectivity or transport failures, including malformed JSON and the
 * app's own NetworkException.
 */
package com.fendavio.utils;

import com.fendavio.utils.errors.NetworkException;
import com.google.gson.stream.MalformedJsonException;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

public class ErrorUtils {
    public static boolean isNetworkingError(Throwable throwable) {
        // Only the throwable itself is tested, not its cause, so a network error wrapped in
        // another exception returns false. SocketTimeoutException counts because it extends
        // InterruptedIOException.
        return (throwable instanceof UnknownHostException ||
                throwable instanceof SocketException ||
                throwable instanceof MalformedJsonException ||
                throwable instanceof ProtocolException ||
                throwable instanceof SSLException ||
                throwable instanceof InterruptedIOException ||
                throwable instanceof NetworkException);
    }
}
