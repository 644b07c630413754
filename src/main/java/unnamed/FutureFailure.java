/*
 * Wraps the Throwable that caused a future to fail.
 */
package unnamed;

public final class FutureFailure {

    public final Throwable cause;

    static {
        new FutureFailure(new p1("Failure occurred while trying to finish a future.", 0));
    }

    public FutureFailure(Throwable th) {
        boolean flag = v1.h0;
        // getClass() forces a NullPointerException for a null cause.
        th.getClass();
        this.cause = th;
    }
}
