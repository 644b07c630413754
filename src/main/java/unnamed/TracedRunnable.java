/*
 * Runs one piece of work inside a system trace section when tracing is on. It stores the success
 * or failure on a result target, then informs a completion callback.
 */
package unnamed;

import android.os.Trace;

public final class TracedRunnable implements Runnable {
    public final BitmapLoader owner;
    public final String traceName;
    public final EnabledChangeListener work;
    public final Scheduler result;
    public final CompletionCallback callback;

    public TracedRunnable(BitmapLoader bitmapLoader, String str, EnabledChangeListener listener, Scheduler scheduler, CompletionCallback completionCallback) {
        this.owner = bitmapLoader;
        this.traceName = str;
        this.work = listener;
        this.result = scheduler;
        this.callback = completionCallback;
    }

    @Override
    public final void run() {
        // The target is set before the callback runs. On failure the throwable is both stored in a
        // FailedResult and passed to onFailure, and onSuccess is skipped. The finally block closes
        // the trace section on every path, including when onSuccess throws.
        String str = this.traceName;
        EnabledChangeListener listener = this.work;
        ResultTarget target = this.result;
        CompletionCallback completionCallback = this.callback;
        this.owner.getClass();
        boolean tracing = EdgeShape.isTracing();
        try {
            if (tracing) {
                Trace.beginSection(EdgeShape.sectionName(str));
            }
            OperationResult success;
            try {
                listener.execute();
                success = OperationResults.SUCCESS;
                target.setResult(success);
            } catch (Throwable th) {
                target.setResult(new FailedResult(th));
                completionCallback.onFailure(th);
                return;
            }
            completionCallback.onSuccess(success);
        } finally {
            if (tracing) {
                Trace.endSection();
            }
        }
    }
}
