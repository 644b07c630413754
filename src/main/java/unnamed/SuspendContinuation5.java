/*
 * Resumption state for AsyncProcessor.process. When resumed, it stores the incoming result and
 * sets the sign bit of stateHolder, then calls process again with 0L, null and itself, whose
 * fields carry the saved state.
 */
package unnamed;

public final class SuspendContinuation5 extends cn0 {
    public StateHolder savedState;
    public Object result;
    public int stateHolder;
    public final AsyncProcessor owner;

    public SuspendContinuation5(AsyncProcessor asyncProcessor, cn0 continuation) {
        super(continuation);
        this.owner = asyncProcessor;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateHolder |= Integer.MIN_VALUE;
        return this.owner.process(0L, null, this);
    }
}
