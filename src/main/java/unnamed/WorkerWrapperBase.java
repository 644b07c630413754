/*
 * Base for androidx.work workers, holding the app Context, the WorkerParameters, a stopped flag
 * and an atomic stop reason that starts at -256; subclasses supply startWork and
 * getForegroundInfo, both returning yx.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class WorkerWrapperBase {
    public final AtomicInteger stopReason;
    public final Context appContext;
    public boolean stopped;
    public final WorkerParameters workerParams;

    public WorkerWrapperBase(Context context, WorkerParameters workerParams2) {
        this.stopReason = new AtomicInteger(-256);
        this.appContext = context;
        this.workerParams = workerParams2;
    }

    public abstract yx getForegroundInfo();

    public abstract yx startWork();
}
