/*
 * Continuation that settles a race between resume and suspend through one int field, read and
 * changed with Unsafe. resumeWithValue and completeWithValue both take the same path. A 0 is
 * swapped to 2, a 1 makes the result go to the unwrapped continuation through ResumeDispatcher,
 * and any other value only logs an error.
 */
package unnamed;

public final class SafeContinuation extends DirectContinuation {
    /**
     * Offset of _decision$volatile, used for Unsafe volatile reads and compare-and-swap on that
     * field.
     */
    public static final long decisionOffset;
    /**
     * Starts at 0. resumeWithValue sets it to 2 when it wins, and dispatches when it finds 1.
     */
    private volatile int _decision$volatile;

    static {
        try {
            decisionOffset = UnsafeAccess.UNSAFE.objectFieldOffset(SafeContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable th) {
            // rethrow$ throws the caught Throwable as it is, checked ones included, without
            // wrapping it.
            throw rethrow$(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public SafeContinuation(an0 continuation, ContinuationContext context) {
        super(continuation, context);
    }

    @Override
    public final void completeWithValue(Object result) {
        // Takes the same path as resumeWithValue.
        resumeWithValue(result);
    }

    // Marks the continuation as resumed unless it has already suspended, in which case the result is dispatched.
    @Override
    public final void resumeWithValue(Object result) {
        int decision;
        do {
            // A volatile read, so a value written by another thread is seen before the branch is
            // chosen.
            decision = UnsafeAccess.UNSAFE.getIntVolatile(this, decisionOffset);
            if (decision != 0) {
                if (decision == 1) {
                    ResumeDispatcher.resume(CoroutineUtils.unwrap(this.continuation), CoroutineUtils.toResult(result));
                    return;
                } else {
                    Logger3.error("Already resumed");
                    return;
                }
            }
        } while (!UnsafeAccess.UNSAFE.compareAndSwapInt(this, decisionOffset, 0, 2));
    }
}
