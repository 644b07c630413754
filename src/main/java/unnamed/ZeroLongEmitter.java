/*
 * One-shot emitter: if it has not been disposed when run, it sends the single value 0L downstream,
 * puts NoOpDisposable into its reference slot, then completes. dispose marks the slot through
 * DisposalHelper.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ZeroLongEmitter extends AtomicReference implements DisposableResource, Runnable {
    public final EventObserver downstream;

    public ZeroLongEmitter(EventObserver observer) {
        this.downstream = observer;
    }

    @Override
    public final void dispose() {
        DisposalHelper.dispose(this);
    }

    @Override
    public final void run() {
        if (get() == DisposalHelper.DISPOSED) {
            return;
        }
        Long l = 0L;
        EventObserver observer = this.downstream;
        observer.onNext(l);
        lazySet(NoOpDisposable.INSTANCE);
        observer.onComplete();
    }
}
