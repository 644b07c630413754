/*
 * Subscribes an upstream Single through a mapper, choosing the inner subscriber by mode after
 * trying a scalar fast path.
 */
package unnamed;

public final class ModeDispatchHandler extends SingleBase {
   public final Predicate2 mapper;
   public final int mode;
   public final int prefetch;

   public ModeDispatchHandler(final Single upstream, final Predicate2 mapper, final int prefetch, final int mode) {
      super(upstream);
      this.mapper = mapper;
      this.mode = mode;
      // Prefetch is at least 8: a request of 4 becomes 8, while 16 stays 16.
      this.prefetch = Math.max(8, prefetch);
   }

   @Override
   public final void subscribeActual(final Subscriber2 subscriber) {
      Source2 source = this.source;
      Predicate2 mapper = this.mapper;
      // When tryScalarSubscribe handles the source itself it returns true, and nothing else is
      // subscribed.
      if (CommonHelpers.tryScalarSubscribe(source, subscriber, mapper)) {
         return;
      } else {
         int prefetch = this.prefetch;
         boolean tillTheEnd = true;
         // Mode 1 serializes calls to the downstream subscriber before the immediate subscriber is
         // attached.
         if (this.mode == 1) {
            SerializingSubscriber serialized = new SerializingSubscriber(subscriber);
            ImmediateSubscriber immediate = new ImmediateSubscriber(serialized, mapper, prefetch);
            ((Single)source).subscribe(immediate);
         } else {
            // Mode 3 keeps tillTheEnd true; any other mode besides 1 sets it false, e.g. mode 2
            // gives false.
            if (this.mode != 3) {
               tillTheEnd = false;
            }

            DelayedSubscriber delayed = new DelayedSubscriber(subscriber, mapper, prefetch, tillTheEnd);
            ((Single)source).subscribe(delayed);
         }

      }
   }
}
