/*
 * Checks network state and queues measurement batch uploads onto a scheduler. uploadBatch parses
 * the request URL, serializes the payload and hands an UploadTask carrying the app id, URL, bytes,
 * headers and callback to the runtime's scheduler. A URL that cannot be parsed is logged together
 * with the app id and nothing is queued. isNetworkAvailable asks the platform connectivity service
 * for the active network.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class AppMeasurementUploader extends ServiceComponent {
    public final int retryLimit;

    public AppMeasurementUploader(ServiceHost serviceHost, int i) {
        super(serviceHost);
        this.retryLimit = i;
    }

    private final void clearPending() {
    }

    private final void clearRetries() {
    }

    @Override
    public final void onPrepare() {
        int i = this.retryLimit;
    }

    public final boolean isNetworkAvailable() {
        boolean z;
        checkInitialized();
        MeasurementRuntime measurementRuntime = (MeasurementRuntime) this.runtime;
        // A missing connectivity service, or a SecurityException from getActiveNetworkInfo, leaves
        // networkInfo null and gives false instead of an exception; only an active network that
        // reports isConnected gives true.
        ConnectivityManager connectivityManager = (ConnectivityManager) measurementRuntime.context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException unused) {
            }
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    public final void uploadBatch(String str, UploadRequest request, BatchPayload payload, UploadCallback callback) {
        String url = request.url;
        MeasurementRuntime measurementRuntime = (MeasurementRuntime) this.runtime;
        checkThread();
        checkInitialized();
        try {
            // Going through URI first makes syntax errors throw URISyntaxException, and a relative
            // URI makes toURL throw IllegalArgumentException; the catch below takes all three, so
            // a bad URL is logged and dropped rather than thrown to the caller.
            URL parsedUrl = new URI(url).toURL();
            this.owner.ensureReady();
            byte[] bytes = payload.toBytes();
            TaskScheduler scheduler = measurementRuntime.scheduler;
            MeasurementRuntime.checkInitialized(scheduler);
            Map map = request.headers;
            // Null headers become an empty immutable map, so the task never receives null.
            if (map == null) {
                map = Collections.emptyMap();
            }
            // The upload itself runs on the scheduler: this method returns once the task is
            // queued, and the callback travels with the task.
            scheduler.execute(new UploadTask(this, str, parsedUrl, bytes, map, callback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException unused) {
            MeasurementLogger logger = measurementRuntime.logger;
            MeasurementRuntime.checkInitialized(logger);
            logger.errorLog.log("Failed to parse URL. Not uploading MeasurementBatch. appId", MeasurementLogger.safeAppId(str), url);
        }
    }
}
