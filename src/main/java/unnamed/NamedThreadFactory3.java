/*
 * Creates threads from the default factory that run each task inside a ThreadWrapper.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final String threadName;
    public final ThreadFactory delegate = Executors.defaultThreadFactory();

    public NamedThreadFactory3(final String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        ThreadWrapper wrapper = new ThreadWrapper(3, runnable);
        Thread thread = this.delegate.newThread(wrapper);
        // Each thread gets the same fixed name, so the name does not tell threads apart; other
        // settings come from the default factory.
        thread.setName(this.threadName);
        return thread;
    }
}
