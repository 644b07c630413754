/*
 * Continuation frame for flow.collect: invokeSuspend saves the resumed value, sets the top bit of
 * label and re-enters collect with a null first argument and this frame.
 */
package unnamed;

public final class FlowContinuation extends Continuation2 {
    public Object result;
    public int label;
    public FlowState state;
    public final zm1 flow;

    public FlowContinuation(zm1 flow, an0 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
