/*
 * Continuation frame that resumes one of two suspending owners, a StateMachine or a
 * SuspendProcessor; each constructor sets exactly one of them and leaves the other null. On
 * resumption invokeSuspend stores the result, sets the sign bit of a marker field, and re-enters
 * the owner with this frame.
 */
package unnamed;

public final class ContinuationState extends Continuation2 {
    public int label;
    public Object result;
    public int resultFlags;
    public final StateMachine stateMachine;
    public final SuspendProcessor processor;
    public boolean flag;

    public ContinuationState(StateMachine sm, Continuation2 completion) {
        super(completion);
        this.stateMachine = sm;
        this.processor = null;
    }

    public ContinuationState(final SuspendProcessor processor, final Continuation2 completion) {
        super(completion);
        this.stateMachine = null;
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        if (this.processor != null) {
            // A processor's continuation marks the resumption in label itself.
            this.label |= Integer.MIN_VALUE;
            final Object outcome = this.processor.execute(null, 0, null, 0, 0, 0, this);
            return outcome;
        }
        // State-machine frames use resultFlags as the marker; OR with MIN_VALUE sets only bit 31,
        // so a flags value of 3 becomes 0x80000003 and the low bits survive.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.stateMachine.execute(null, null, this);
    }
}
