package com.fendavio.app.tasks;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Dispatches tasks on worker threads, ordered by priority.
 */
public final class TaskDispatcher {
    private static TaskDispatcher taskDispatcher = null;
    private final String TAG = "TaskDispatcher";
    private ThreadPoolExecutor queueExecutorService;

    private TaskDispatcher() {
        queueExecutorService = newParallelThreadPriorityExecutor();
    }

    public static synchronized TaskDispatcher getInstance() {
        if (taskDispatcher == null) taskDispatcher = new TaskDispatcher();
        return taskDispatcher;
    }

    public synchronized void enqueue(PriorityRunnable priorityRunnable) {
        // While fewer than two workers exist, ThreadPoolExecutor hands the task straight to a new
        // thread, so the first tasks ever enqueued skip priority order.
        queueExecutorService.execute(new FuturePriorityRunnable(priorityRunnable));
    }

    public synchronized void stop() {
        // shutdownNow interrupts workers and discards queued tasks. A new executor replaces it so
        // later enqueue calls still run.
        queueExecutorService.shutdownNow();
        queueExecutorService = newParallelThreadPriorityExecutor();
    }

    private static ThreadPoolExecutor newSingleThreadPriorityExecutor() {
        // keepAliveTime here specifies the amount of time an idle worker thread will stay alive
        // specifying 0 works because we specify a BlockingQueue that blocks on take()
        // If we wanted non-core threads to expire more quickly we could specify that here, but we don't need that
        return new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>());
    }

    private static ThreadPoolExecutor newParallelThreadPriorityExecutor() {
        // Two fixed workers. The queue is unbounded, so execute never rejects and the pool never
        // grows past core size.
        return new ThreadPoolExecutor(2, 2, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>());
    }
}
