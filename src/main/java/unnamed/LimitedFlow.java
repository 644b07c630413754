/*
 * Hands collection to an upstream flow through a CollectorAdapter whose variant depends on mode.
 * Mode 0 uses adapter kind 2, and any other mode uses kind 4. collect returns COROUTINE_SUSPENDED
 * when the upstream suspends and Unit otherwise.
 */
package unnamed;

public final class LimitedFlow implements ConstraintTracker {
   public final int mode;
   public final ConstraintTracker upstream;

   public LimitedFlow(ConstraintTracker upstream, int mode) {
      this.mode = mode;
      this.upstream = upstream;
   }

   public final Object collect(FlowCollector2 collector, Continuation cont) {
      int mode = this.mode;
      Object result = Unit.INSTANCE;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ConstraintTracker upstream = this.upstream;
      CollectorAdapter adapter;
      Object collected;
      switch(mode) {
         case 0:
            adapter = new CollectorAdapter(collector, 2);
            collected = upstream.collect(adapter, cont);
            // Any result other than the suspension marker is replaced by Unit, so the upstream's
            // own return value is dropped.
            if (collected == suspended) {
               result = collected;
            }

            return result;
         default:
            adapter = new CollectorAdapter(collector, 4);
            collected = upstream.collect(adapter, cont);
            if (collected == suspended) {
               result = collected;
            }

            return result;
      }
   }
}
