/*
 * Runs a two-argument suspending block once, as a resumable state machine: the first entry calls
 * the block with target and this continuation, and a later resumption returns the value it was
 * resumed with.
 */
package unnamed;

public final class AwaitBlockCoroutine extends Continuation2 {
   public int label;

   public final CoroutineLambda block;
   public final Continuation target;

   public AwaitBlockCoroutine(final Continuation completion, final CoroutineContext context, final CoroutineLambda block, final Continuation target) {
      super(completion, context);
      this.block = block;
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      // Label 0 means first entry and 1 means resumption after the block suspended; any other
      // label logs an error and returns null.
      final int state = this.label;
      if (state != 0) {
         if (state == 1) {
            this.label = 2;
            ResultKt.throwOnFailure(result);
            return result;
         } else {
            Logger3.error("This coroutine had already completed");
         }
      } else {
         // The label moves to 1 before the call, so a resumption after the block suspends lands in
         // the state-1 branch.
         this.label = 1;
         ResultKt.throwOnFailure(result);
         final CoroutineLambda lambda = this.block;
         ArityChecks.checkArity(2, lambda);
         return lambda.invoke(this.target, this);
      }
      return null;
   }
}
