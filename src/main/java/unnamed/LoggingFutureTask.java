/*
 * FutureTask that reports a failed job before recording it. A handler on the pool's service
 * receives the throwable if one is set; otherwise an error line is logged. The exception is still
 * stored afterwards, so get() raises it.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.FutureTask;

public final class LoggingFutureTask extends FutureTask {
    public final MeasurementThreadPool pool;

    public LoggingFutureTask(MeasurementThreadPool pool, Runnable runnable, Object obj) {
        super(runnable, obj);
        this.pool = pool;
    }

    @Override // java.util.concurrent.FutureTask
    public final void setException(Throwable th) {
        Thread.UncaughtExceptionHandler handler = this.pool.service.uncaughtExceptionHandler;
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), th);
        } else if (Log.isLoggable("GAv4", 6)) {
            Log.e("GAv4", "MeasurementExecutor: job failed with " + th);
        }
        super.setException(th);
    }
}
