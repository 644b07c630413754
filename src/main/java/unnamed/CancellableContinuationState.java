/*
 * Exceptional result that marks a cancelled continuation. With no cause it records a
 * CancellationException naming the continuation; otherwise it records the given cause. It also
 * carries a volatile int whose field offset is looked up through Unsafe once, at class load.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellableContinuationState extends ExceptionalResult {
    private volatile int _resumed$volatile = 0;

    /**
     * Field offset used for Unsafe access; a failed lookup is rethrown unchecked and fails class
     * initialization.
     */
    public static final long resumedOffset;
    static {
        try {
            resumedOffset = UnsafeAccess.UNSAFE.objectFieldOffset(CancellableContinuationState.class.getDeclaredField("_resumed$volatile"));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public CancellableContinuationState(PendingContinuation continuation, Throwable cause, boolean b) {
        super(cause == null ? new CancellationException("Continuation " + (Object) continuation + " was cancelled normally") : cause, b);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
