/*
 * Creates threads through the default executor factory and renames each one with the prefix and a
 * counter shared by every thread this instance makes. The runnable is first wrapped in a
 * ThreadWrapper, which receives this factory, the value 22 and the runnable.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * ThreadFactory that names each thread "&lt;prefix&gt; Thread #&lt;n&gt;".
 */
public final class NamedThreadFactory4 implements ThreadFactory {

    public NamedThreadFactory4(String namePrefix,
                              int priority,
                              StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread result =
                defaultFactory.newThread(new ThreadWrapper(this, 22, runnable));
        // getAndIncrement gives each thread a distinct number starting from 0, even under
        // concurrent calls; for example, prefix "Pool" yields "Pool Thread #0", then "Pool Thread
        // #1".
        result.setName(String.format(
                Locale.ROOT, "%s Thread #%d", namePrefix, threadNumber.getAndIncrement()));
        return result;
    }

    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

    public final AtomicLong threadNumber = new AtomicLong();

    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
}
