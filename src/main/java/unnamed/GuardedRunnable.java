/*
 * Runs a scheduled action unless it has been disposed. Disposal sets the flag and disposes the
 * parent worker. A non-fatal failure in the action also disposes the worker, then is rethrown
 * through ErrorHelper.propagate.
 */
package unnamed;

public final class GuardedRunnable implements DisposableResource, Runnable {
    public final ScheduledAction task;
    public final SchedulerWorker parent;
    public volatile boolean cancelled;

    public GuardedRunnable(ScheduledAction action, SchedulerWorker worker) {
        this.task = action;
        this.parent = worker;
    }

    @Override
    public final void dispose() {
        this.cancelled = true;
        this.parent.dispose();
    }

    @Override
    public final void run() {
        if (!this.cancelled) {
            try {
                this.task.run();
            } catch (Throwable th) {
                ErrorUtils.throwIfFatal(th);
                this.parent.dispose();
                throw ErrorHelper.propagate(th);
            }
        }
    }
}
