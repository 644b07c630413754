package unnamed;

import com.fendavio.app.activity.SplashActivity;

import io.reactivex.functions.Consumer;

/**
 * The splash screen's two connection-check callbacks: kind 0 takes the check's result as the
 * network flag, kind 1 takes an error and clears the flag to null, which the splash reads as no
 * connection.
 */
public final class SplashCallback implements Consumer<Object> {
    public final SplashActivity activity;
    public final int kind;

    public SplashCallback(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        activity.networkAvailable = kind == 0 ? (Boolean) value : null;
    }
}
