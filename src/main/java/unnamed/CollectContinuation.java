/*
 * Holds resumable state for a flow.collect call. invokeSuspend stores the resumed value, sets the
 * sign bit of label and calls collect again with this continuation.
 */
package unnamed;

public final class CollectContinuation extends Continuation2 {
    public final FlowSource flow;
    public Object result;
    public int label;

    public CollectContinuation(FlowSource flow, BaseContinuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
