/*
 * Continuation for a suspending call on an AtomicFileWriter. On resume it stores the result, sets
 * the highest bit of resultFlags and calls owner.invoke again with itself.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public AtomicFileWriter savedContext;

    public Object savedState;

    public Object savedArg;

    public SuspendCallee callee;

    public SuspendContinuation(final AtomicFileWriter owner, final Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    public final AtomicFileWriter owner;

    public Object result;
    public int resultFlags;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        resultFlags |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
