/*
 * A scheduled future that reports no delay at all. It always returns 0 from getDelay and always
 * ranks itself before any other Delayed in compareTo.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ZeroDelayScheduledFuture extends BaseFuture implements ScheduledFuture {
    public ZeroDelayScheduledFuture(int i, Object obj) {
        super(i, obj);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        // The argument is cast but not used, so passing a non-Delayed still throws
        // ClassCastException.
        return -1;
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return 0L;
    }
}
