/*
 * Periodically evicts expired CachedWorker entries from a queue. With a TimeUnit, the constructor
 * starts a one-thread scheduled executor that runs this sweeper at a fixed delay equal to the
 * timeout. With a null unit, nothing is scheduled and the timeout is 0. Each sweep walks from the
 * head and stops at the first unexpired entry, so it relies on entries being queued in expiration
 * order. Each evicted entry is also removed from the DisposableGroup.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ExpiringQueueSweeper implements Runnable {
    public final ScheduledExecutorService executor;
    public final DisposableGroup listener;
    public final ScheduledFuture task;
    public final ConcurrentLinkedQueue queue;
    public final ThreadFactory threadFactory;
    public final long timeoutNanos;

    public ExpiringQueueSweeper(long timeout, TimeUnit unit, ThreadFactory threadFactory) {
        // A null unit means no expiry timing, so the timeout becomes 0.
        this.timeoutNanos = unit != null ? unit.toNanos(timeout) : 0L;
        this.queue = new ConcurrentLinkedQueue<>();
        this.listener = new DisposableGroup(0);
        this.threadFactory = threadFactory;
        ScheduledExecutorService executorService = null;
        ScheduledFuture scheduleWithFixedDelay = null;
        if (unit != null) {
            ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, CachedScheduler.EVICTOR_THREAD_FACTORY);
            // The timeout serves as both initial delay and period, e.g. 60 seconds becomes
            // 60,000,000,000 ns for each.
            scheduleWithFixedDelay = newScheduledThreadPool.scheduleWithFixedDelay(this, this.timeoutNanos, this.timeoutNanos, TimeUnit.NANOSECONDS);
            executorService = newScheduledThreadPool;
        }
        this.executor = executorService;
        this.task = scheduleWithFixedDelay;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConcurrentLinkedQueue queue = this.queue;
        if (queue.isEmpty()) {
            return;
        }
        long nowNs = System.nanoTime();
        Iterator<CachedWorker> iterator = ((ConcurrentLinkedQueue<CachedWorker>) queue).iterator();
        while (iterator.hasNext()) {
            CachedWorker timerNode = iterator.next();
            // Entries after the first unexpired one are left for later sweeps.
            if (timerNode.expirationTime > nowNs) {
                break;
            } else if (queue.remove(timerNode)) {
                this.listener.remove(timerNode);
            }
        }
    }
}
