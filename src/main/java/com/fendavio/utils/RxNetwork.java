/*
 * Wraps OkHttp calls in RxJava Observables and maps HTTP status codes to the app's exception
 * types. get and putRange enqueue a request on the client's OkHttp instance, then either emit the
 * response once and complete, or emit an error built by statusCodeToException. allow2XXOnly
 * applies the same status check as an operator, and the Retrofit overload reads the error body
 * through getBody for 409 responses.
 */
package com.fendavio.utils;

import com.fendavio.infrastructure.HttpClient;
import com.fendavio.utils.errors.ConflictException;
import com.fendavio.utils.errors.NotFoundException;
import com.fendavio.utils.errors.ServerException;
import com.fendavio.utils.errors.UnauthorizedException;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RxNetwork {

    private static final String CONTENT_DISPOSITION = "Content-Disposition";
    private static final String CONTENT_RANGE = "Content-Range";

    public static Observable<Response> get(HttpClient client, String url) {
        return Observable.create(subscriber -> {
            final Request request = new Request.Builder().url(url).build();
            client.get().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    subscriber.onError(e);
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    // The body is closed right after onNext returns, so subscribers must read it
                    // synchronously inside onNext. A non-2xx status is reported as an error, not
                    // emitted.
                    if (response.isSuccessful()) {
                        subscriber.onNext(response);
                        subscriber.onComplete();
                    } else {
                        subscriber.onError(statusCodeToException("GET-request failed", response.code()));
                    }
                    response.body().close();
                }
            });
        });
    }

    public static Observable<Response> putRange(HttpClient client, String url, String mime, String fileName,
            byte[] content, long startByte, long endByte, long fileSize) {
        return Observable.create(subscriber -> {
            final RequestBody requestBody = RequestBody.create(MediaType.parse(mime), content);
            // endByte is exclusive, while Content-Range wants an inclusive last byte: start 0, end
            // 1024 and size 5000 give "bytes 0-1023/5000". Locale.ENGLISH keeps the digits ASCII.
            final Request request = new Request.Builder().
                    addHeader(CONTENT_DISPOSITION, String.format("attachment; filename=\"%s\"", fileName)).
                    addHeader(CONTENT_RANGE, String.format(Locale.ENGLISH, "bytes %d-%d/%d", startByte, endByte - 1, fileSize)).put(requestBody).
                    addHeader("Connection", "close").
                    url(url).build();
            final Call call = client.get().newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    subscriber.onError(e);
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    if (response.isSuccessful()) {
                        subscriber.onNext(response);
                        subscriber.onComplete();
                    } else {
                        subscriber.onError(statusCodeToException("PUT-request failed", response.code()));
                    }
                    response.body().close();
                }
            });
            // Disposing the subscription cancels the in-flight OkHttp call.
            subscriber.setCancellable(call::cancel);
        });
    }

    public static Observable<Response> allow2XXOnly(Response response) {
        final int code = response.code();
        // Codes 200 to 299 pass through unchanged. Others become an error Observable; for example,
        // 404 becomes NotFoundException.
        final boolean isOk = code >= 200 && code < 300;
        return isOk ? Observable.just(response) : Observable.error(statusCodeToException("Invalid status code", response.code()));
    }

    /**
     * Only 409 carries a reason, read from the error body. If that read fails, getBody returns
     * null and the ConflictException gets a null reason.
     */
    public static Exception statusCodeToException(retrofit2.Response response) {
        final int code = response.code();
        if (code == 409) { // special case, get body's message as exception's message
            return statusCodeToException(getBody(response), code);
        }
        return statusCodeToException("Invalid Status Code", response.code());
    }

    /**
     * 401 and 403 map to UnauthorizedException, 404 to NotFoundException and 409 to
     * ConflictException with the reason. Every other code, 2xx and 5xx included, becomes
     * ServerException, and reason is used only for 409.
     */
    public static Exception statusCodeToException(String reason, int code) {
        Exception e;
        if (code == 401 || code == 403) {
            e = new UnauthorizedException(code);
        } else if (code == 404) {
            e = new NotFoundException(code);
        } else if (code == 409) {
            e = new ConflictException(code, reason);
        } else {
            e = new ServerException(code);
        }
        return e;
    }

    public static String getBody(retrofit2.Response response) {
        try {
            // A read failure is logged to Crashlytics and returns null instead of throwing.
            return response.errorBody().string();
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsUtils.logException(e);
            return null;
        }
    }
}
