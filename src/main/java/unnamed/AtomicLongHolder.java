/*
 * Wraps one volatile long for updates through the shared UPDATER, and prints as that value's
 * decimal text.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class AtomicLongHolder {
    public static final AtomicLongFieldUpdater UPDATER = AtomicLongFieldUpdater.newUpdater(AtomicLongHolder.class, "");
    public volatile long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
