/*
 * Runs X on the calling thread while storing that thread in Y. In a finally block, even if run
 * throws, it passes j0.Z to lazySet and clears Y. Returns null.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class TrackedFutureTask extends j0 implements Callable {

    @Override
    public final Object call() {

        FutureTask futureTask = j0.Z;

        this.Y = Thread.currentThread();

        try {
            this.X.run();

            return null;
        } finally {

            lazySet(futureTask);

            this.Y = null;
        }
    }

    public TrackedFutureTask(Runnable runnable) {
        super(runnable);
    }
}
