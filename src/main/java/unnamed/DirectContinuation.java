/*
 * Continuation wrapper that keeps the caller continuation and offers it as the caller frame when
 * it is itself a StackFrame.
 */
package unnamed;

public class DirectContinuation extends SuspendBase implements StackFrame {
   public final SuspendContinuation continuation;

   public DirectContinuation(SuspendContinuation uCont, ContinuationContext context) {
      super(context, true);
      this.continuation = uCont;
   }

   @Override
   public final StackFrame getCallerFrame() {
      StackFrame frame;
      // When the wrapped continuation is not a StackFrame, callers see no further frame.
      if (this.continuation instanceof StackFrame) {
         frame = (StackFrame) this.continuation;
      } else {
         frame = null;
      }

      return frame;
   }

   @Override
   public final boolean isScoped() {
      return true;
   }

   @Override
   public void completeWithValue(Object result) {
      // completeWithValue converts the result and dispatches it through the caller's context,
      // unlike resumeWithValue, which resumes the caller directly.
      Object value = CoroutineUtils.toResult(result);
      CoroutineDispatch.dispatch(CoroutineUtils.contextOf(this.continuation), value);
   }

   @Override
   public void resumeWithValue(Object result) {
      // No dispatch happens here; the caller continuation is resumed inside this call.
      Object value = CoroutineUtils.toResult(result);
      this.continuation.resumeWith(value);
   }
}
