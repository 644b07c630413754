/*
 * Continuation that re-enters AsyncProcessor.process: it records the resumed result, sets the top
 * bit of label, and calls process again with this continuation.
 */
package unnamed;

import java.util.List;

public final class SuspendStateMachine extends Continuation2 {
   public int label;

   public final AsyncProcessor processor;
   public AsyncProcessor spilledProcessor;
   public long spilledLong;
   public Object result;
   public int spilledInt;
   public AutoCloseable spilledResource;
   public List spilledItems;
   public ResultHolder2 spilledHolder;

   public SuspendStateMachine(final AsyncProcessor processor, final Continuation2 completion) {
      super(completion);
      this.processor = processor;
   }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, e.g. label 2 becomes 0x80000002 and
        // the low bits stay.
        this.label |= Integer.MIN_VALUE;
        return this.processor.process(null, 0L, 0, null, this);
    }
}
