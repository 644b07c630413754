/*
 * Combines items from an array of sources through a zipper function. Subscribing creates one
 * coordinator and one buffering observer per source, hands the coordinator to the downstream, and
 * then subscribes the sources in order.
 */
package unnamed;

public final class ZipArrayPublisher extends BaseStream {
   public final int prefetch;
   public final SourceStream[] sources;
   public final ZipFunction zipper;

   public ZipArrayPublisher(SourceStream[] sources, ZipFunction zipper, int prefetch) {
      this.sources = sources;
      this.zipper = zipper;
      this.prefetch = prefetch;
   }

   @Override
   public void subscribeActual(StreamObserver observer) {
      SourceStream[] sourceArray = this.sources;
      int count = sourceArray.length;
      if(count == 0) {
         // With no sources, the observer is completed at once and the zipper is never called.
         EmptyDisposables.complete(observer);
      } else {
         ZipCoordinator coordinator = new ZipCoordinator(observer, this.zipper, count);
         int bufferSize = this.prefetch;
         ZipObserver[] observers = coordinator.observers;
         int observerCount = observers.length;

         int i;
         for(i = 0; i < observerCount; ++i) {
            observers[i] = new ZipObserver(coordinator, bufferSize);
         }

         coordinator.lazySet(0);
         // The downstream gets the coordinator before any source is subscribed, so it can cancel
         // early; the loop below stops subscribing the remaining sources once cancelled is set.
         coordinator.downstream.onSubscribe(coordinator);

         for(i = 0; i < observerCount && !coordinator.cancelled; ++i) {
            ((BaseStream) sourceArray[i]).subscribe(observers[i]);
         }

      }
   }
}
