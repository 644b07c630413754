/*
 * Holds the collaborators an extraction loop needs and, when a session fails, marks its state and
 * queues follow-up work. handleError sets the session's status to 5 while holding the store's
 * lock, releases the lock, and then submits an indexed task with code 16 for that session. A
 * SessionException from either step is logged, not rethrown.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractionWorker {
   public static final UpdateLogger LOG = new UpdateLogger("ExtractorLooper", 2);
   public final SessionStore store;
   public final Downloader downloader;
   public final Parser parser;
   public final ChunkWriter writer;
   public final ChunkReader reader;
   public final Scheduler scheduler;
   public final Notifier notifier;
   public final CallbackStore callbacks;
   public final AtomicBoolean running;

   public ExtractionWorker(SessionStore store, Downloader downloader, Parser parser, ChunkWriter writer, ChunkReader reader, Scheduler scheduler, Notifier notifier, CallbackStore callbacks) {
      this.store = store;
      this.downloader = downloader;
      this.parser = parser;
      this.writer = writer;
      this.reader = reader;
      this.scheduler = scheduler;
      this.notifier = notifier;
      this.callbacks = callbacks;
      // running starts false.
      this.running = new AtomicBoolean(false);
   }

   public final void handleError(int sessionId, Exception error) {
      SessionStore store = this.store;

      try {
         try {
            store.lock.lock();
            store.session(sessionId).state.status = 5;
         } finally {
            store.unlock();
         }

         // The task is queued only after the finally block has released the lock, so the status
         // write and the submission never overlap under the lock.
         store.execute(new IndexedTask(sessionId, 16, store));
      } catch (SessionException exception) {
         String message = error.getMessage();
         UpdateLogger logger = LOG;
         Object[] args = new Object[]{message};
         // A failure here is only logged, and the method then returns normally to its caller.
         logger.error("Error during error handling: %s", args);
      }

   }
}
