/*
 * Completes each subscriber at once: it first hands over a no-op disposable, then signals
 * completion, with no items.
 */
package unnamed;

public final class EmptyPublisher extends CompletableBase {
    public static final EmptyPublisher INSTANCE = new EmptyPublisher();

    @Override
    public final void subscribeObserver(CompletionObserver observer) {
        observer.onSubscribe(NoOpDisposable.INSTANCE);
        observer.onComplete();
    }
}
