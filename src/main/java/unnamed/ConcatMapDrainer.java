/*
 * Maps each upstream value to an ObservableSource and emits the values of those sources one source
 * after another. onNext queues values (unless the upstream queue is fused), and onNext, onComplete
 * and onError all end in drain. The AtomicInteger count this class extends lets only one thread
 * run the loop while other callers only add to the count. The active flag, set when an inner
 * source is subscribed, holds the loop back while it stays true. errors gathers failures: without
 * errorMode they end the stream at once, with it they are reported once the upstream is done and
 * the queue is empty.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcatMapDrainer extends AtomicInteger implements Observer, Disposable {
   public SimpleQueue queue;
   public Disposable upstream;
   public volatile boolean active;
   public volatile boolean done;
   public volatile boolean cancelled;
   public int fusionMode;
   public final Observer downstream;
   public final Predicate2 mapper;
   public final int prefetch;
   public final boolean errorMode;
   public final AtomicThrowable errors;
   public final InnerObserver innerObserver;

   public ConcatMapDrainer(Observer downstream, Predicate2 mapper, int prefetch, boolean errorMode) {
      this.downstream = downstream;
      this.mapper = mapper;
      this.prefetch = prefetch;
      this.errorMode = errorMode;
      this.errors = new AtomicThrowable();
      this.innerObserver = new InnerObserver(downstream, this, 0);
   }

   // Serialized drain loop: maps queued values one at a time and waits while an inner source is active.
   public final void drain() {
      // Only the call that raises the count from zero runs the loop. Later calls just add to the
      // count, and the loop makes one more pass for each of them before the decrement at the
      // bottom reaches zero.
      if (getAndIncrement() == 0) {
         Observer downstream = this.downstream;
         SimpleQueue queue = this.queue;
         AtomicReference errors = this.errors;
         while (true) {
            // No new value is taken while an inner source is active, so at most one inner
            // subscription exists at a time.
            if (!active) {
               if (cancelled) {
                  queue.clear();
                  return;
               }
               // Without errorMode the first collected error ends the stream before any further
               // value is mapped.
               if (!errorMode && (Throwable) errors.get() != null) {
                  queue.clear();
                  cancelled = true;
                  downstream.onError(ExceptionHelper.terminate(errors));
                  return;
               }
               // done is read before polling, so done together with an empty poll means no value
               // can still arrive.
               boolean done = this.done;
               Object value;
               try {
                  value = queue.poll();
               } catch (Throwable e) {
                  Exceptions.throwIfFatal(e);
                  cancelled = true;
                  upstream.dispose();
                  ExceptionHelper.addThrowable(errors, e);
                  downstream.onError(ExceptionHelper.terminate(errors));
                  return;
               }
               boolean empty = value == null;
               if (done && empty) {
                  cancelled = true;
                  Throwable error = ExceptionHelper.terminate(errors);
                  if (error != null) {
                     downstream.onError(error);
                     return;
                  }
                  downstream.onComplete();
                  return;
               }
               if (!empty) {
                  ObservableSource source;
                  try {
                     Object mapped = mapper.apply(value);
                     Checks.requireNonNull("The mapper returned a null ObservableSource", mapped);
                     source = (ObservableSource) mapped;
                  } catch (Throwable e) {
                     Exceptions.throwIfFatal(e);
                     cancelled = true;
                     upstream.dispose();
                     queue.clear();
                     ExceptionHelper.addThrowable(errors, e);
                     downstream.onError(ExceptionHelper.terminate(errors));
                     return;
                  }
                  // A Callable source is called in place instead of being subscribed. A null
                  // result is skipped, and a failure is collected while the loop goes on to the
                  // next value.
                  if (source instanceof Callable) {
                     Object result;
                     try {
                        result = ((Callable) source).call();
                     } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        ExceptionHelper.addThrowable(errors, e);
                        continue;
                     }
                     if (result != null && !cancelled) {
                        downstream.onNext(result);
                     }
                     continue;
                  }
                  // active is set before subscribing, so a drain triggered during the subscription
                  // does not take another value.
                  active = true;
                  InnerObserver innerObserver = this.innerObserver;
                  ((Observable) source).subscribe(innerObserver);
               }
            }
            // Subtracts this pass; a nonzero result means drain was called meanwhile, so the loop
            // runs again.
            if (decrementAndGet() == 0) {
               return;
            }
         }
      }
   }

   @Override
   public final void onSubscribe(Disposable d) {
      // validate refuses a second subscription, so the first upstream is kept.
      if (DisposableHelper.validate(this.upstream, d)) {
         this.upstream = d;
         if (d instanceof QueueDisposable) {
            QueueDisposable queueDisposable = (QueueDisposable) d;
            // Fusion mode 3 asks for either kind. A reply of 1 means all values are already in the
            // queue, so done is set and drain runs at once. A reply of 2 means values arrive later
            // and each onNext only triggers drain.
            int mode = queueDisposable.requestFusion(3);
            if (mode == 1) {
               fusionMode = mode;
               queue = queueDisposable;
               done = true;
               downstream.onSubscribe(this);
               drain();
               return;
            }
            if (mode == 2) {
               fusionMode = mode;
               queue = queueDisposable;
               downstream.onSubscribe(this);
               return;
            }
         }
         // Without fusion, a QueueBuffer sized by prefetch holds values until drain takes them.
         queue = new QueueBuffer(prefetch);
         downstream.onSubscribe(this);
      }
   }

   @Override
   public final void dispose() {
      // cancelled makes the next drain pass clear the queue and return.
      cancelled = true;
      upstream.dispose();
      InnerObserver innerObserver = this.innerObserver;
      DisposableHelper.dispose(innerObserver);
   }

   @Override
   public final void onComplete() {
      done = true;
      drain();
   }

   @Override
   public final void onError(Throwable e) {
      AtomicThrowable errors = this.errors;
      // addThrowable returns false once errors is terminated, so such a late error goes to
      // RxJavaPlugins instead.
      if (ExceptionHelper.addThrowable(errors, e)) {
         done = true;
         drain();
         return;
      }
      RxJavaPlugins.onError(e);
   }

   @Override
   public final void onNext(Object value) {
      // In a fused mode the queue already holds the value, so only drain is triggered.
      if (fusionMode == 0) {
         queue.offer(value);
      }
      drain();
   }
}
