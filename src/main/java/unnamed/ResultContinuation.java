/*
 * Resumes SuspendSource.run after a suspension. It stores the resumed value in result, sets the
 * sign bit of label, and calls run again with itself; the suspended marker is passed through, and
 * any other outcome is wrapped in a SuccessResult.
 */
package unnamed;

public final class ResultContinuation
extends ContinuationImpl {
    public int label;
    public Object result;
    public final SuspendSource this$0;

    public ResultContinuation(SuspendSource suspendSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = suspendSource;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.run(null, 0, 0L, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new SuccessResult(outcome);
    }
}
