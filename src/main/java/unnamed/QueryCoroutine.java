/*
 * A suspendable block that runs one DAO query over the given list with from, to and limit bounds,
 * and returns whatever the DAO returns. create copies every field onto a new instance with the
 * supplied continuation, and invoke starts that fresh instance with the unit value.
 */
package unnamed;

import java.util.ArrayList;

public final class QueryCoroutine extends SuspendTask implements BinaryFunction {
    public final int limit;
    public final DataRepository repository;
    public final ArrayList list;
    public final int from;
    public final int to;

    public QueryCoroutine(DataRepository repository, ContinuationHandle continuation, ArrayList list, int from, int to, int limit) {
        // The arity of 2 matches the two-argument invoke of BinaryFunction.
        super(2, continuation);
        this.repository = repository;
        this.list = list;
        this.from = from;
        this.to = to;
        this.limit = limit;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        return new QueryCoroutine(this.repository, continuation, this.list, this.from, this.to, this.limit);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((QueryCoroutine) create((TaskScope) scope, (ContinuationHandle) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.checkResult(result);
        // The repository's DAO is fetched on each run rather than stored in a field.
        return this.repository.dao().query(this.list, this.from, this.to, this.limit);
    }
}
