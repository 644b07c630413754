/*
 * Runs one of two suspend bodies, chosen by the number given at construction. Body 0 works on a
 * SearchResult: it logs that opening the camera was cancelled, clears the pending open and returns
 * a failed CameraOpenResult. Body 1 suspends until the CameraSession's opened signal has been
 * awaited. On each invoke, create builds a fresh instance with the same owner and body number, and
 * invokeSuspend runs on that copy.
 */
package unnamed;

import android.util.Log;

public final class CameraOpenCoroutine extends SuspendLambda implements Function1 {
    // Selects which of the two lambda bodies this instance runs.
    public final int $state;

    public final Object owner;

    public CameraOpenCoroutine(Object owner, Continuation completion, int classId) {
        super(1, completion);
        this.$state = classId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int classId = this.$state;
        Unit unit = Unit.INSTANCE;
        Continuation completion = (Continuation) p1;
        switch (classId) {
            case 0:
                // Body 0 hands back the failed result built by invokeSuspend, while body 1 ignores
                // its return value and yields Unit.
                return ((CameraOpenCoroutine) create(completion)).invokeSuspend(unit);
            default:
                ((CameraOpenCoroutine) create(completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation completion) {
        int classId = this.$state;
        Object obj = this.owner;
        switch (classId) {
            case 0:
                // The owner is cast to the type its body expects, so a mismatched owner fails here
                // with a ClassCastException.
                return new CameraOpenCoroutine((SearchResult) obj, completion, 0);
            default:
                return new CameraOpenCoroutine((CameraSession) obj, completion, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object result1;
        try {
            int classId = this.$state;
            Object obj = this.owner;
            switch (classId) {
                case 0:
                    // A failure carried in the resumed result is rethrown before the body does any
                    // work.
                    ResultKt.throwOnFailure(result);
                    Log.d("", "tryOpenCamera: Camera open cancelled");
                    ((SearchResult) obj).pendingOpen = null;
                    return new CameraOpenResult(null, new CameraOpenError(13), 1);
                default:
                    ResultKt.throwOnFailure(result);
                    ((CameraSession) obj).opened.await();
                    result1 = Unit.INSTANCE;
            }
            return result1;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping it, because the cast to T is
     * erased at run time.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
