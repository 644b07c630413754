/*
 * Base for runnables that record wall-clock and elapsed-realtime start times when constructed and,
 * when run, call execute unless the owner is disabled. A disabled owner or an Exception thrown by
 * execute leads to onSkipped; the exception is first passed to the owner's handleError along with
 * logErrors.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public abstract class TimedTask implements Runnable {
    public final boolean logErrors;
    public final long startElapsedMillis;
    public final long startTimeMillis;
    public final AnalyticsBridge owner;

    public TimedTask(AnalyticsBridge analyticsBridge, boolean z) {
        Objects.requireNonNull(analyticsBridge);
        this.owner = analyticsBridge;
        this.startTimeMillis = System.currentTimeMillis();
        this.startElapsedMillis = SystemClock.elapsedRealtime();
        this.logErrors = z;
    }

    public abstract void execute();

    /**
     * Does nothing by default; subclasses can override it to react when execute is skipped or
     * fails.
     */
    public void onSkipped() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnalyticsBridge analyticsBridge = this.owner;
        if (analyticsBridge.disabled) {
            onSkipped();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            analyticsBridge.handleError(e, false, this.logErrors);
            onSkipped();
        }
    }
}
