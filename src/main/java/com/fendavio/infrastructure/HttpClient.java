package com.fendavio.infrastructure;

import java.util.Arrays;
import java.util.List;

import unnamed.AuthInterceptor;
import unnamed.ConnectionSpec;
import unnamed.HttpLoggingInterceptor;
import unnamed.LogLevel;
import unnamed.LoggingInterceptor;
import unnamed.Logger3;
import unnamed.OkHttpClient;
import unnamed.OkHttpClientBuilder;
import unnamed.Util;

public class HttpClient {
    private static final String TAG = "HttpClient";
    private final OkHttpClient mClient;

    /**
     * Reads and writes get 300 seconds, five times the 60-second connect limit.
     */
    private static final long CONNECT_TIMEOUT_SECONDS = 60L;
    private static final long WRITE_TIMEOUT_SECONDS = 300L;
    private static final long READ_TIMEOUT_SECONDS = 300L;

    private final AuthInterceptor userAuthInterceptor;

    /**
     * This interceptor is added to the single client built here, so every request made through
     * get() passes through it.
     */
    public HttpClient(AuthInterceptor userAuthInterceptor) {
        this.userAuthInterceptor = userAuthInterceptor;
        mClient = createHttpClient();
    }

    private OkHttpClient createHttpClient() {
        ConnectionSpec baseSpec = ConnectionSpec.g;
        boolean tls = baseSpec.isTls;
        boolean supportsTlsExtensions = baseSpec.supportsTlsExtensions;
        if (!tls) {
            Logger3.warn("no TLS versions for cleartext connections");
            return null;
        }
        if (!tls) {
            Logger3.warn("no cipher suites for cleartext connections");
            return null;
        }

        OkHttpClientBuilder builder = new OkHttpClientBuilder();

        builder.connectTimeout = Util.b(CONNECT_TIMEOUT_SECONDS);
        builder.writeTimeout = Util.b(WRITE_TIMEOUT_SECONDS);
        builder.readTimeout = Util.b(READ_TIMEOUT_SECONDS);

        // The first spec copies the TLS flags of the base spec and leaves the version and cipher
        // lists null.
        List<ConnectionSpec> connectionSpecs = Arrays.asList(new ConnectionSpec(tls, supportsTlsExtensions, null, null), ConnectionSpec.h);
        builder.connectionSpecs = Util.j(connectionSpecs);

        // Interceptors run in the order they are added, so logging sees each request before the
        // auth interceptor does.
        builder.interceptors.add(getLoggingInterceptor(LogLevel.NONE));

        builder.interceptors.add(userAuthInterceptor);
        return new OkHttpClient(builder);
    }

    private LoggingInterceptor getLoggingInterceptor(LogLevel level) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level = LogLevel.NONE;
        interceptor.level = level;
        return interceptor;
    }

    /**
     * Returns the client built in the constructor; every caller shares it.
     */
    public OkHttpClient get() {
        return mClient;
    }
}
