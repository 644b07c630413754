package unnamed;

import android.os.SystemClock;

import com.fendavio.infrastructure.server.ProductionServerImpl;
import com.fendavio.realm.dbmodel.Clock;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Not greenrobot's bus: the app's clock and connectivity service. The clock is a Clock of the
 * current time (ntp) and the elapsed-realtime reference it was read at; no time server is
 * configured, so the time is the device's. The connection check asks whether the server answers
 * at its address (the one server setting, see ProductionServerImpl).
 */
public final class EventBus {

    /**
     * How long the connection check waits for the server.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 5000;

    public EventBus() {
    }

    /**
     * The clock, read when subscribed; routes and reports are stamped with its ntp time.
     */
    public static Single<Clock> getInstance() {
        return Single.fromCallable(() -> new Clock(System.currentTimeMillis(), SystemClock.elapsedRealtime()));
    }

    /**
     * The same clock as getInstance(), for holders of the service.
     */
    public Single<Clock> getClock() {
        return getInstance();
    }

    /**
     * True when a connection to the server's address opens, false when it does not; runs on the
     * io scheduler.
     */
    public static Single<Boolean> checkConnection() {
        return Single.fromCallable(() -> {
            URI server = ProductionServerImpl.baseUri();
            int port = server.getPort() != -1 ? server.getPort() : ("https".equals(server.getScheme()) ? 443 : 80);
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(server.getHost(), port), CONNECT_TIMEOUT_MILLIS);
                return Boolean.TRUE;
            } catch (IOException e) {
                return Boolean.FALSE;
            }
        }).subscribeOn(Schedulers.io());
    }
}
