/*
 * Continuation for a suspending call to CameraSessionConfig.e: invokeSuspend stores the result,
 * sets the sign bit of label to mark resumption, and calls e again with this continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends cn0 {
    public int label;
    public RequestCloseEvent state;
    public Object result;
    public final CameraSessionConfig owner;

    public SuspendContinuation4(CameraSessionConfig owner, cn0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.e(null, this);
    }
}
