/*
 * A sentinel object marks the state before creation, and get creates the value under
 * double-checked locking. After creation the delegate is dropped. provider never wraps an already
 * wrapped provider a second time.
 */
package unnamed;

import javax.inject.Provider;

// Lazily caches the delegate's value, guarding against recursive initialization.
public final class DoubleCheckProvider implements Provider {
    /**
     * The sentinel differs from every delegate value, null included, so a delegate that returns
     * null still has that null cached.
     */
    public static final Object UNINITIALIZED;

    public volatile Provider delegate;

    public volatile Object instance;

    static {
        UNINITIALIZED = new Object();
    }

    public static Provider provider(Provider delegate) {
        // An already wrapped provider comes back unchanged, so wrapping twice adds no second cache
        // layer.
        if (delegate instanceof DoubleCheckProvider) {
            return delegate;
        }

        DoubleCheckProvider doubleCheck = new DoubleCheckProvider();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.delegate = delegate;
        return doubleCheck;
    }

    @Override
    public final Object get() {
        Object currentInstance = this.instance;
        Object uninitialized = UNINITIALIZED;
        // The unlocked volatile read lets every call after the first return without taking the
        // lock.
        if (currentInstance == uninitialized) {
            synchronized (this) {
                currentInstance = this.instance;

                if (currentInstance == uninitialized) {
                    currentInstance = this.delegate.get();
                    // Re-reads after the delegate call because the lock is reentrant: if the
                    // delegate called this get again on the same thread, that inner call may
                    // already have stored a value.
                    Object currentInstance2 = this.instance;

                    if (currentInstance2 == uninitialized || currentInstance2 == currentInstance) {
                        this.instance = currentInstance;
                        // The delegate is released once a value is stored, since it is never
                        // consulted again.
                        this.delegate = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance2 + " & " + currentInstance + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }

        return currentInstance;
    }
}
