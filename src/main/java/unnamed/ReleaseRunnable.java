/*
 * Runnable that calls release on one Releasable when run; the mode decides whether a missing
 * releasable is tolerated.
 */
package unnamed;

public final class ReleaseRunnable implements Runnable {
    public final int mode;
    public final Releasable releasable;

    public ReleaseRunnable(Releasable taskInfo, int mode) {
        this.mode = mode;
        this.releasable = taskInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.releasable.release();
                return;
            case 1:
                Releasable task = this.releasable;
                // Modes 1 and 2 skip a null releasable. Modes 0 and 3, and any other value, call
                // release directly and throw NullPointerException on null.
                if (task != null) {
                    task.release();
                    return;
                }
                return;
            case 2:
                Releasable task2 = this.releasable;
                if (task2 != null) {
                    task2.release();
                    return;
                }
                return;
            case 3:
                this.releasable.release();
                return;
            default:
                this.releasable.release();
                return;
        }
    }
}
