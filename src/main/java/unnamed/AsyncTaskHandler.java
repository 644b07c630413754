/*
 * Maps a result to its task and ignores cancellation. To enqueue a task, it attaches a listener to
 * the task's future, holding that future and the wrapped task, which the direct executor runs.
 */
package unnamed;

public final class AsyncTaskHandler
extends TaskHandlerBase {
    @Override
    public final TaskItem getTaskResult(Result result) {
        return result.getTask();
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void enqueue(final TaskItem task) {
        final PendingFuture future = this.futureFor(task);
        final ObjectWrapper delegate = new ObjectWrapper(19, task);
        final DirectExecutor executor = DirectExecutor.getInstance();
        future.addListener(new FutureListener(future, 0, delegate), executor);
    }
}
