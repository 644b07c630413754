package unnamed;

public final class ContinuationState extends Continuation2 {
    public int label;
    public Object result;
    public int resultFlags;
    public final StateMachine stateMachine;

    public ContinuationState(StateMachine sm, Continuation2 completion) {
        super(completion);
        this.stateMachine = sm;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The set top bit marks this call as a resumption; execute reads label and result from
        // this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.stateMachine.execute(null, null, this);
    }
}
