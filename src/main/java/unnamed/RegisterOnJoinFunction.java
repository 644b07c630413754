/*
 * Singleton function reference to JobCore.registerSelectForOnJoin, which registers a select clause
 * that joins a job.
 */
package unnamed;

public final class RegisterOnJoinFunction extends FunctionReference implements Function3 {
    public final static RegisterOnJoinFunction INSTANCE;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        JobCore job = (JobCore) p1;
        SelectContinuation cont = (SelectContinuation) p2;

        // If the job is no longer Incomplete, the join is already satisfied and the result is set
        // to Unit at once. Otherwise, a non-negative trySelect attaches a completion handler, kept
        // as the clause's disposable. A negative result re-reads the state and tries again.
        while (true) {
            Object state = job.getState();
            if (!(state instanceof Incomplete)) {
                cont.result = Unit.INSTANCE;
                break;
            }

            if (job.trySelect(state) >= 0) {
                cont.disposable = Completions.invokeOnCompletion(job, true, new SelectRegistration(job, cont));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new RegisterOnJoinFunction(3, JobCore.class, "registerSelectForOnJoin", "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);
    }

    public RegisterOnJoinFunction(int arity, Class owner, String name, String descriptor, int flags) {
        super(arity, owner, name, descriptor, flags);
    }
}
