/*
 * Continuation that saves the resumed result, sets the sign bit of state, and calls
 * SuspendingWork.execute again with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public final SuspendingWork owner;
    public Object result;
    public int state;

    public SuspendContinuation3(SuspendingWork owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SuspendingWork.execute(this.owner, this);
    }
}
