/*
 * Computes a value on first request and shares it between threads. Several threads may run the
 * initializer at once, but compare-and-set on Y stores only the first result, and every caller
 * then returns that stored value. The initializer is dropped after the winning store.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafePublicationLazy implements Lazy2, Serializable {
    public volatile EnabledChangeListener initializer;
    // Name is looked up by valueUpdater.
    public volatile Object Y;
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazy.class, Object.class, "Y");

    @Override // unnamed.Lazy2
    public Object getValue() {
        Object obj = this.Y;
        Sentinel uninitialized = Sentinel.UNINITIALIZED_VALUE;
        if (obj != uninitialized) {
            return obj;
        }
        EnabledChangeListener enabledChangeListener = this.initializer;
        if (enabledChangeListener != null) {
            Object computed = enabledChangeListener.compute();
            do {
                // A failed swap means another thread stored first; the loop exits once Y changes,
                // and the stored value, not this thread's result, is returned.
                if (valueUpdater.compareAndSet(this, uninitialized, computed)) {
                    this.initializer = null;
                    return computed;
                }
            } while (this.Y == uninitialized);
        }
        return this.Y;
    }

    public String toString() {
        // Y is checked directly, so printing never triggers the initializer.
        return this.Y != Sentinel.UNINITIALIZED_VALUE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
