package unnamed;

public final class ContinuationState extends Continuation2 {
   public int label;

   public final SuspendProcessor processor;

   public Object result;

   public boolean flag;

   public ContinuationState(final SuspendProcessor processor, final Continuation2 completion) {
      super(completion);
      this.processor = processor;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      final Object outcome = this.processor.execute(null, 0, null, 0, 0, 0, this);
      return outcome;
   }
}
