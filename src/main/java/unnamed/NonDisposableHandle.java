/*
 * A single shared do-nothing handle: dispose has no effect, it reports no parent, and it refuses
 * child cancellation by returning false.
 */
package unnamed;

public final class NonDisposableHandle implements Callback2, ChildJobHandle {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final DeferredJob getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
