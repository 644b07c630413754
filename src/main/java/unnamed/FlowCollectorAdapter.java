/*
 * Adapts a collector function to FlowCollector2. emit passes the value and the continuation to it,
 * returning the suspension marker unchanged and the unit value for any other result.
 */
package unnamed;

/**
 * @noinspection rawtypes
 */
public final class FlowCollectorAdapter implements FlowCollector2
{
    public final CollectorFunction collector;

    public FlowCollectorAdapter(CollectorImpl collector)
    {
        this.collector = collector;
    }

    @Override
    public final Object emit(Object value, CoroutineContinuation continuation)
    {
        Object result = collector.collect(continuation, value);
        return result == CoroutineStates.COROUTINE_SUSPENDED
                ? result
                : UnitValue.INSTANCE;
    }
}
