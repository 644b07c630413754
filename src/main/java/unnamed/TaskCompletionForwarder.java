/*
 * Passes a task's outcome on to completionSource: success sets the result, failure sets the
 * exception, and cancellation marks it canceled. executeOn does not forward directly. It hands the
 * executor a runnable that wraps this forwarder together with the task it was given. kind chooses
 * the runnable: 0 gives ForwardRunnable and any other value gives ChainRunnable.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskCompletionForwarder implements Forwardable, SuccessListener, FailureListener, CancelListener {
   public final int kind;
   public final Executor executor;
   public final CancellationAction action;
   public final PendingTask completionSource;

   public TaskCompletionForwarder(Executor executor, CancellationAction action, PendingTask completionSource, int kind) {
      this.kind = kind;
      this.executor = executor;
      this.action = action;
      this.completionSource = completionSource;
   }

   @Override
   public final void executeOn(PendingTask completionSource) {
      switch (this.kind) {
         case 0: {
            Runnable command = new ForwardRunnable(19, (Forwardable)this, completionSource, false);
            this.executor.execute(command);
            return;
         }
         default: {
            // Any kind other than 0, including negative values, takes this branch.
            Runnable command = new ChainRunnable(17, (Forwardable)this, completionSource, false);
            this.executor.execute(command);
            return;
         }
      }
   }

   @Override
   public void onSuccess(Object result) {
      this.completionSource.setResult(result);
   }

   @Override
   public void onFailure(Exception e) {
      this.completionSource.setException(e);
   }

   @Override
   public void onCanceled() {
      this.completionSource.setCanceled();
   }
}
