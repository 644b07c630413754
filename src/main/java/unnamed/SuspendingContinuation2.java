/*
 * Holds resume state for AsyncProcessor.process: on resume it stores the result, sets the sign bit
 * of label and calls process again with this continuation.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final AsyncProcessor owner;
    public boolean first;
    public AutoCloseable resource;
    public long delayMillis;

    public SuspendingContinuation2(AsyncProcessor owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.process(0L, false, this);
    }
}
