/*
 * Wraps a coroutine context together with a captured Throwable; all four context operations are
 * forwarded unchanged to the wrapped delegate, so the failure travels with the context without
 * changing how lookups behave.
 */
package unnamed;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext delegate;
    /**
     * Kept only as data; no method of this class reads it.
     */
    public final Throwable failure;
    public ExceptionContext(CoroutineContext delegate, Throwable failure) {
        this.delegate = delegate;
        this.failure = failure;
    }
    @Override
    public final co0 A(do0 key) {
        return this.delegate.A(key);
    }
    @Override
    public final CoroutineContext s(do0 key) {
        return this.delegate.s(key);
    }
    @Override
    public final Object w(Object initial, ks1 operation) {
        return this.delegate.w(initial, operation);
    }
    @Override
    public final CoroutineContext z(CoroutineContext context) {
        return this.delegate.z(context);
    }
}
