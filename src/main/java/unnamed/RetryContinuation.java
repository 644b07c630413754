/*
 * Resumption state for a suspending collect call on CameraSessionConfig. On resume it stores the
 * outcome, marks itself as resumed and calls owner.collect again, passing itself as the
 * continuation.
 */
package unnamed;

import java.util.Iterator;

public final class RetryContinuation extends Continuation2 {
    public Object result;
    public int suspendFlags;

    public Iterator iterator;
    public FlowCollector collector;
    public final CameraSessionConfig owner;

    public RetryContinuation(CameraSessionConfig owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // the sign bit marks the continuation as resumed
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
