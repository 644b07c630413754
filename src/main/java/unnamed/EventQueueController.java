/*
 * Holds a source consumer, an optional capacity and timeout, and a RequestHolder; cancel, close
 * and release all post the same QueueEvent(3, null) to that holder.
 */
package unnamed;

import java.util.Map;

public final class EventQueueController implements Cancellable {
   public final Consumer2 source;
   public final Integer capacity;
   public final Long timeout;
   public final RequestHolder requests;
   public ActiveJob job;
   public volatile Long lastTimestamp;
   public volatile ValueSource valueSource;

   public EventQueueController(final Consumer2 source, final Integer capacity, final Long timeout) {
      source.getClass();
      this.source = source;
      this.capacity = capacity;
      this.timeout = timeout;
      this.requests = new RequestHolder();
   }

   /**
    * Map-based form: wraps the map in MapFunction(24, map) and leaves capacity and timeout null.
    */
   public EventQueueController(Map map) {
      this(new MapFunction(24, map), null, null);
   }

    @Override
    public final void cancel() {
        this.requests.post(new QueueEvent(3, null));
    }

    @Override
    public final void close() {
        this.requests.post(new QueueEvent(3, null));
    }

    @Override
    public final void release() {
        this.requests.post(new QueueEvent(3, null));
    }
}
