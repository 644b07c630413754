/*
 * Delivers one stored value to a subscriber, either directly through run or, after fusion, through
 * poll. Progress is kept in the inherited integer: 0 for not started, 1 for fused and ready, 2 for
 * emitting, and 3 for finished or cancelled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SingleValueQueue extends AtomicInteger implements FuseableQueue, Runnable {
   public final ItemSubscriber source;
   public final Object value;

   public SingleValueQueue(ItemSubscriber source, Object value) {
      this.source = source;
      this.value = value;
   }

   @Override
   public final void cancel() {
      // Setting 3 stops run from starting, and if onNext is already in progress, it makes run skip
      // onComplete.
      this.set(3);
   }

   @Override
   public final void clear() {
      this.lazySet(3);
   }

   @Override
   public final int requestFusion(int requestedFusion) {
      // Fusion is granted as mode 1 only when requested, so the value is then taken through poll
      // instead of run.
      if ((requestedFusion & 1) != 0) {
         // Fusion must be negotiated before run, because run only emits from state 0.
         this.lazySet(1);
         return 1;
      }
      return 0;
   }

   @Override
   public final boolean isEmpty() {
      // Only a fused queue whose value has not yet been polled counts as non-empty.
      return this.get() != 1;
   }

   @Override
   public final boolean offer(Object e) {
      throw new UnsupportedOperationException("Should not be called!");
   }

   @Override
   public final Object poll() {
      if (this.get() == 1) {
         // Moves to 3 first, so the value is handed out at most once.
         this.lazySet(3);
         Object result = this.value;
         return result;
      } else {
         return null;
      }
   }

   @Override
   public final void run() {
      // The compare-and-set from 0 to 2 lets at most one caller emit. It fails when the queue is
      // fused (1) or already finished (3).
      if (this.get() == 0 && this.compareAndSet(0, 2)) {
         Object item = this.value;
         ItemSubscriber subscriber = this.source;
         subscriber.onNext(item);
         // A cancel during onNext moves the state to 3, so onComplete is skipped.
         if (this.get() == 2) {
            this.lazySet(3);
            subscriber.onComplete();
         }
      }
   }
}
