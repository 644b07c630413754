package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's one background queue for writes made from the screens: runnables run one at a time,
 * in the order they were enqueued, off the main thread.
 */
public final class TaskQueue {
    private static volatile TaskQueue instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskQueue");
        thread.setDaemon(true);
        return thread;
    });

    private TaskQueue() {
    }

    public static TaskQueue getInstance() {
        TaskQueue queue = instance;
        if (queue == null) {
            synchronized (TaskQueue.class) {
                queue = instance;
                if (queue == null) {
                    queue = new TaskQueue();
                    instance = queue;
                }
            }
        }
        return queue;
    }

    public void enqueue(Runnable runnable) {
        executor.execute(runnable);
    }
}
