/*
 * Holds an optional delegate handle. Running passes the handle to complete when it is set,
 * describe reports it, and reset clears it so later runs do nothing.
 */
package unnamed;

public final class DelegatingTask extends BaseTask implements Runnable {

    public TaskHandle delegate;

    public DelegatingTask() {
    }

    @Override
    public final void reset() {
        this.delegate = null;
    }

    @Override
    public final String describe() {
        TaskHandle taskHandle = this.delegate;
        if (taskHandle != null) {
            return "delegate=[" + taskHandle + "]";
        }
        // Null when no delegate is set.
        return null;
    }

    @Override
    public final void run() {
        TaskHandle taskHandle = this.delegate;
        if (taskHandle != null) {
            complete(taskHandle);
        }
    }
}
