/*
 * Wraps another Timeout and hands each overridden deadline and timeout call to it, so the wrapper
 * behaves exactly like its delegate. The delegate field is public and mutable, so reassigning it
 * redirects all later calls. The setters return whatever the delegate returns, not this wrapper.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class ForwardingTimeout extends Timeout {
   public Timeout delegate;

   public ForwardingTimeout(Timeout delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Timeout clearDeadline() {
      return this.delegate.clearDeadline();
   }

   @Override
   public final Timeout clearTimeout() {
      return this.delegate.clearTimeout();
   }

   @Override
   public final long deadlineNanoTime() {
      return this.delegate.deadlineNanoTime();
   }

   @Override
   public final Timeout deadlineNanoTime(long deadline) {
      return this.delegate.deadlineNanoTime(deadline);
   }

   @Override
   public final boolean hasDeadline() {
      return this.delegate.hasDeadline();
   }

   @Override
   public final void throwIfReached() throws InterruptedIOException {
      this.delegate.throwIfReached();
   }

   @Override
   public final Timeout timeout(long timeout) {
      return this.delegate.timeout(timeout);
   }
}
