/*
 * Shared collector that ignores every emitted value and returns Unit at once, without suspending.
 */
package unnamed;

public final class NoOpEmitter implements FlowCollector2 {
    public static final NoOpEmitter INSTANCE = new NoOpEmitter();

    @Override
    public final Object emit(Object value, Continuation2 continuation2) {
        return Unit.INSTANCE;
    }
}
