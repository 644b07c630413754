/*
 * Error handler that never asks for a retry and passes each error it receives to the wrapped
 * Consumer2.
 */
package unnamed;

public final class FailureAdapter extends ErrorHandlingBase {
    public final Consumer2 task;

    public FailureAdapter(Consumer2 adapterTask) {
        super();
        this.task = adapterTask;
    }

    @Override
    public final boolean shouldRetry() {
        return false;
    }

    @Override
    public final void onError(Throwable error) {
        task.execute(error);
    }
}
