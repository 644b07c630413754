/*
 * Thread factory that names each thread from a prefix and a counter held in the AtomicLong it
 * extends. Every thread it makes is a daemon with the configured priority.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 extends AtomicLong implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final boolean useCustomThread;

    @Override
    public final Thread newThread(Runnable r) {
        // incrementAndGet numbers threads from 1, so a prefix of io yields io-1, io-2 and so on.
        // The names stay unique even under concurrent calls.
        String name = new StringBuilder(prefix).append('-').append(this.incrementAndGet()).toString();

        Thread thread;
        if (useCustomThread) {
            thread = new PriorityThread(r, name, 2);
        } else {
            thread = new Thread(r, name);
        }

        thread.setPriority(priority);
        // Daemon threads do not keep the JVM alive on their own.
        thread.setDaemon(true);
        return thread;
    }

    @Override
    public final String toString() {
        return StringConcat.finish(new StringBuilder("RxThreadFactory["), prefix, "]");
    }

    public NamedThreadFactory2(String prefix) {
        // The one-argument form uses normal priority and a plain Thread.
        this(Thread.NORM_PRIORITY, prefix, false);
    }

    public NamedThreadFactory2(int priority, String prefix, boolean useCustomThread) {
        this.prefix = prefix;
        this.priority = priority;
        this.useCustomThread = useCustomThread;
    }
}
