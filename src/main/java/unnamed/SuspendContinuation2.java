/*
 * Continuation frame for owner.process: invokeSuspend saves the resumed value, sets the top bit of
 * label and calls process again with two null arguments and this frame.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
    public Object data;
    public Throwable error;
    public int pendingState;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation2(SuspendOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets the top bit, e.g. label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
