package com.fendavio.infrastructure;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClient {
    private static final String TAG = "HttpClient";
    private final OkHttpClient mClient;

    /**
     * Reads and writes get 300 seconds, five times the 60-second connect limit.
     */
    private static final long CONNECT_TIMEOUT_SECONDS = 60L;
    private static final long WRITE_TIMEOUT_SECONDS = 300L;
    private static final long READ_TIMEOUT_SECONDS = 300L;

    private final Interceptor userAuthInterceptor;

    /**
     * This interceptor is added to the single client built here, so every request made through
     * get() passes through it. The current graph passes its AuthInterceptor, the older Services
     * its UserAuthInterceptor.
     */
    public HttpClient(Interceptor userAuthInterceptor) {
        this.userAuthInterceptor = userAuthInterceptor;
        mClient = createHttpClient();
    }

    private OkHttpClient createHttpClient() {
        ConnectionSpec baseSpec = ConnectionSpec.MODERN_TLS;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        // HTTPS takes only the modern TLS versions and cipher suites of the base spec.
        List<ConnectionSpec> connectionSpecs = Arrays.asList(baseSpec, ConnectionSpec.CLEARTEXT);
        builder.connectionSpecs(connectionSpecs);

        // Interceptors run in the order they are added, so logging sees each request before the
        // auth interceptor does.
        builder.interceptors().add(getLoggingInterceptor(HttpLoggingInterceptor.Level.NONE));

        builder.interceptors().add(userAuthInterceptor);
        return builder.build();
    }

    private HttpLoggingInterceptor getLoggingInterceptor(HttpLoggingInterceptor.Level level) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        interceptor.setLevel(level);
        return interceptor;
    }

    /**
     * Returns the client built in the constructor; every caller shares it.
     */
    public OkHttpClient get() {
        return mClient;
    }
}
