/*
 * Continuation frame for AsyncProcessor.process. On resume it keeps the result, flags label and
 * calls process again with itself.
 */
package unnamed;

public final class ResumableContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final AsyncProcessor owner;
    public AsyncProcessor delegate;

    public ResumableContinuation(AsyncProcessor owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits intact; label
        // 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
