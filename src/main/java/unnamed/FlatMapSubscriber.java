/*
 * Maps each upstream item to an inner source and merges what those sources emit into one
 * downstream. All downstream signals go through drainLoop, guarded by this AtomicInteger's work
 * count. A Callable result is emitted at once when no drain is running, or otherwise queued in
 * scalarQueue. Any other source gets an InnerObserver, which is added to the copy-on-write
 * subscribers array and then subscribed. drainLoop empties the scalars first, then polls inner
 * queues in round-robin order, and completes once upstream is done and nothing remains. Errors
 * collect in errors and are handed out through ErrorHelper.terminate.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSubscriber extends AtomicInteger implements DisposableResource, EventObserver {
    public final EventObserver downstream;
    public final Mapper mapper;
    public final int maxConcurrency;
    public final ErrorHolder errors;
    /**
     * Holds the current InnerObserver array, which is replaced whole by compare-and-set, so each
     * reader sees one consistent snapshot. EMPTY and TERMINATED are separate zero-length arrays
     * that are told apart by identity only.
     */
    public final AtomicReference subscribers;
    public static final InnerObserver[] EMPTY = new InnerObserver[0];
    public static final InnerObserver[] TERMINATED = new InnerObserver[0];
    public DisposableResource upstream;
    public volatile boolean done;
    public volatile boolean cancelled;
    /**
     * Each non-callable inner source takes the next uniqueId. lastId and lastIndex record which
     * inner was served last, so the next pass can resume after it.
     */
    public long uniqueId;
    public long lastId;
    public int lastIndex;
    /**
     * Created only in onNext, when a callable value cannot be emitted directly. Its size is given
     * as maxConcurrency.
     */
    public volatile LinkedArrayQueue scalarQueue;

    public FlatMapSubscriber(EventObserver downstream, Mapper mapper, int maxConcurrency) {
        errors = new ErrorHolder();
        this.downstream = downstream;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        subscribers = new AtomicReference<>(EMPTY);
    }


    /**
     * Returns true when draining must stop, either because of a cancel or because an error was
     * recorded. On an error it disposes everything and forwards the error, unless terminate
     * returns ErrorHelper.TERMINATED.
     */
    public final boolean checkTerminated() {
        if (cancelled) {
            return true;
        }
        Throwable ex = (Throwable) errors.get();
        if (ex == null) {
            return false;
        }
        disposeAll();
        ex = ErrorHelper.terminate(errors);
        if (ex != ErrorHelper.TERMINATED) {
            downstream.onError(ex);
        }
        return true;
    }

    @Override
    public final void onSubscribe(DisposableResource s) {
        if (DisposalHelper.validate(upstream, s)) {
            upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        if (!cancelled) {
            // cancelled is set before anything is disposed, so a running drain sees it at its next
            // checkTerminated and stops.
            cancelled = true;
            if (disposeAll()) {
                // Only the caller whose disposeAll did the swap reports a leftover error, and it
                // goes to the global handler because downstream has been cancelled.
                Throwable ex = ErrorHelper.terminate(errors);
                if (ex != null && ex != ErrorHelper.TERMINATED) {
                    GlobalErrorHandler.onError(ex);
                }
            }
        }
    }

    /**
     * Disposes upstream and, unless already terminated, swaps TERMINATED into subscribers and
     * disposes every inner from the old array. The first get() avoids a needless getAndSet. It
     * returns true only to the caller that did the swap.
     */
    public final boolean disposeAll() {
        upstream.dispose();
        AtomicReference p = subscribers;
        InnerObserver[] a = (InnerObserver[]) p.get();
        if (a != TERMINATED) {
            a = (InnerObserver[]) p.getAndSet(TERMINATED);
            if (a != TERMINATED) {
                for (InnerObserver inner : a) {
                    inner.getClass();
                    DisposalHelper.dispose(inner);
                }
                return true;
            }
        }

        return false;
    }

    public final void drain() {
        // Only the caller that raises the count from 0 runs drainLoop. Other callers just add to
        // the count, and the running loop then goes round again.
        if (getAndIncrement() == 0) {
            drainLoop();
        }
    }

    public final void drainLoop() {
        EventObserver s = downstream;
        // missed is the amount of work this pass covers. At the end it is subtracted, and the loop
        // exits only when no drain call came in during the pass. For example, with missed 1 and
        // two calls during the pass, addAndGet(-1) returns 2, so there is another pass and then
        // addAndGet(-2) returns 0.
        int missed = 1;
        for (; ; ) {

            if (checkTerminated()) {
                return;
            }

            PollableQueue svq = scalarQueue;
            boolean innerCompleted = false;

            if (svq != null) {
                for (; ; ) {
                    if (checkTerminated()) {
                        return;
                    }

                    Object o = svq.poll();

                    if (o == null) {
                        break;
                    }

                    s.onNext(o);
                    innerCompleted = true;
                }
            }
            // After emitting any scalar values, the pass restarts, so termination and scalarQueue
            // are checked again before the inner sources are served.
            if (innerCompleted) {
                continue;
            }

            // done is read before scalarQueue and subscribers. Completion needs upstream done, no
            // queued scalars and no inner left, and a recorded error is sent instead of
            // onComplete.
            boolean d = done;
            svq = scalarQueue;
            InnerObserver[] inner = (InnerObserver[]) subscribers.get();
            int n = inner.length;

            if (d && (svq == null || svq.isEmpty()) && n == 0) {
                Throwable ex = ErrorHelper.terminate(errors);
                if (ex != ErrorHelper.TERMINATED) {
                    if (ex == null) {
                        s.onComplete();
                    } else {
                        s.onError(ex);
                    }
                }
                return;
            }

            if (n != 0) {
                long startId = lastId;
                int index = lastIndex;

                // Resume the round-robin at the inner source served last time.
                if (n <= index || inner[index].index != startId) {
                    if (n <= index) {
                        index = 0;
                    }
                    for (int i = 0; i < n; i++) {
                        if (inner[index].index == startId) {
                            break;
                        }

                        index++;
                        if (index == n) {
                            index = 0;
                        }
                    }

                    lastIndex = index;
                    lastId = inner[index].index;
                }

                innerLoop:
                for (int i = 0; i < n; i++) {
                    if (checkTerminated()) {
                        return;
                    }

                    InnerObserver is = inner[index];

                    PollableQueue q = is.queue;
                    if (q != null) {
                        for (; ; ) {
                            Object o;
                            try {
                                o = q.poll();
                            } catch (Throwable e) {
                                ErrorUtils.throwIfFatal(e);
                                DisposalHelper.dispose(is);
                                ErrorHelper.addThrowable(errors, e);

                                if (!checkTerminated()) {
                                    removeInner(is);
                                    innerCompleted = true;
                                    index++;
                                    if (index == n) {
                                        index = 0;
                                    }
                                    continue innerLoop;
                                }
                                return;
                            }
                            if (o == null) {
                                break;
                            }
                            s.onNext(o);
                            if (checkTerminated()) {
                                return;
                            }
                        }
                    }

                    // An inner is removed only once it is done and its queue is null or empty.
                    // done is read before the queue is read again.
                    boolean id = is.done;
                    q = is.queue;
                    if (id && (q == null || q.isEmpty())) {
                        removeInner(is);
                        innerCompleted = true;
                        if (checkTerminated()) {
                            return;
                        }
                    }

                    index++;
                    if (index == n) {
                        index = 0;
                    }
                }
                // Stores where this pass ended, so the next pass starts from the same inner even
                // if the array has changed by then.
                lastIndex = index;
                lastId = inner[index].index;
            }
            // When an inner finished, the loop runs again right away, since completion may now be
            // possible.
            if (innerCompleted) {
                continue;
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    /**
     * Removes an inner by copy-on-write, retrying until the compare-and-set succeeds. It stops
     * without change when the array is empty, which includes TERMINATED, or when the inner is
     * absent. For example, with n 4 and j 1, slot 0 is copied and slots 2 and 3 move to 1 and 2.
     */
    public final void removeInner(InnerObserver is) {
        for ( ; ; ) {
            InnerObserver[] a = (InnerObserver[]) subscribers.get();
            int n = a.length;
            if (n == 0) {
                break;
            }
            int j = -1;

            for (int i = 0; i < n; i++) {
                if (a[i] == is) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                break;
            }

            InnerObserver[] b;
            if (n == 1) {
                b = EMPTY;
            } else {
                b = new InnerObserver[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            if (subscribers.compareAndSet(a, b)) {
                break;
            }
        }
    }

    @Override
    public final void onComplete() {
        // Repeated completion is ignored.
        if (done) {
            return;
        }
        done = true;
        drain();
    }

    @Override
    public final void onError(Throwable t) {
        // An error after done, or one that errors will not take, goes to the global handler
        // instead of downstream.
        if (done) {
            GlobalErrorHandler.onError(t);
            return;
        }
        if (ErrorHelper.addThrowable(errors, t)) {
            done = true;
            drain();
        } else {
            GlobalErrorHandler.onError(t);
        }
    }

    @Override
    public final void onNext(Object t) {
        if (done) {
            return;
        }

        StreamSource mapped;
        try {
            mapped = (StreamSource) mapper.apply(t);
        } catch (Throwable ex) {
            // A mapper failure disposes upstream and ends the operator through onError.
            ErrorUtils.throwIfFatal(ex);
            upstream.dispose();
            onError(ex);
            return;
        }

        if (mapped instanceof Callable) {
            Callable call = (Callable) mapped;
            Object value;
            try {
                value = call.call();
            } catch (Throwable ex) {
                // A failing callable is recorded and then reported by the drain loop; a null value
                // emits nothing.
                ErrorUtils.throwIfFatal(ex);
                ErrorHelper.addThrowable(errors, ex);
                drain();
                return;
            }

            if (value == null) {
                return;
            }

            // Fast path: claim the count from 0 to 1, emit directly, and return if no other work
            // arrived meanwhile. Otherwise fall through to drainLoop to handle that work.
            if (get() == 0 && compareAndSet(0, 1)) {
                downstream.onNext(value);
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {
                LinkedArrayQueue q = scalarQueue;
                if (q == null) {
                    q = new LinkedArrayQueue(maxConcurrency);
                    scalarQueue = q;
                }
                if (!q.offer(value)) {
                    onError(new IllegalStateException("Scalar queue full?!"));
                    return;
                } else if (getAndIncrement() != 0) {
                    return;
                }
            }
            drainLoop();
            return;

        }
        InnerObserver inner = new InnerObserver(this, uniqueId++);
        AtomicReference p = subscribers;

        for (; ; ) {
            InnerObserver[] a = (InnerObserver[]) p.get();
            // Once terminated, the new inner is disposed and never subscribed.
            if (a == TERMINATED) {
                DisposalHelper.dispose(inner);
                return;
            }
            int n = a.length;
            InnerObserver[] b = new InnerObserver[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = inner;
            if (p.compareAndSet(a, b)) {
                break;
            }
        }

        ((ObservableBase) mapped).subscribe(inner);
    }
}
