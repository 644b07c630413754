/*
 * Holds the state of a job that is finishing: a completing flag, a root cause whose presence marks
 * the job as cancelling, and the other exceptions gathered along the way. The three volatile
 * fields are read and written through sun.misc.Unsafe at offsets resolved once in the static
 * initializer. As addExceptionLocked is called, the exceptions holder moves from null to a single
 * Throwable to an ArrayList. sealLocked then returns every exception with the root cause first and
 * replaces the holder with a sealed marker. Neither method uses compare-and-set, so the caller
 * must serialize calls to them.
 */
package unnamed;

import java.util.ArrayList;

import sun.misc.Unsafe;

public final class Finishing implements Incomplete {
    public static final long IS_COMPLETING_OFFSET;
    public static final long ROOT_CAUSE_OFFSET;
    public static final long EXCEPTIONS_HOLDER_OFFSET;

    // Field names are resolved by reflection in the static initializer.
    private volatile int _isCompleting$volatile;
    private volatile Object _rootCause$volatile;
    private volatile Object _exceptionsHolder$volatile;

    public final ObjectWrapper list;

    static {
        try {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            // If any lookup fails, class initialization fails, and the class cannot be used at
            // all.
            IS_COMPLETING_OFFSET = unsafe.objectFieldOffset(Finishing.class.getDeclaredField("_isCompleting$volatile"));
            ROOT_CAUSE_OFFSET = unsafe.objectFieldOffset(Finishing.class.getDeclaredField("_rootCause$volatile"));
            EXCEPTIONS_HOLDER_OFFSET = unsafe.objectFieldOffset(Finishing.class.getDeclaredField("_exceptionsHolder$volatile"));
        } catch (Throwable thrown) {
            // Writing throw before the call lets the compiler see that the final offsets are never
            // left unassigned.
            throw sneakyThrow(thrown);
        }
    }

    public Finishing(ObjectWrapper list, Throwable rootCause) {
        this.list = list;
        // The holder starts as null, and 0 means the job is not completing.
        this._isCompleting$volatile = 0;
        this._rootCause$volatile = rootCause;
    }

    public final boolean isCompleting() {
        return UnsafeAccess.UNSAFE.getIntVolatile(this, IS_COMPLETING_OFFSET) != 0;
    }

    public final Throwable getRootCause() {
        return (Throwable) UnsafeAccess.UNSAFE.getObjectVolatile(this, ROOT_CAUSE_OFFSET);
    }

    /**
     * isCancelling and isActive are opposite answers to the same root-cause test.
     */
    public final boolean isCancelling() {
        return getRootCause() != null;
    }

    @Override // unnamed.Incomplete
    public ObjectWrapper getList() {
        return this.list;
    }

    public final void addExceptionLocked(Throwable exception) {
        // The first exception becomes the root cause, and later ones go to the holder.
        Throwable rootCause = getRootCause();
        if (rootCause == null) {
            UnsafeAccess.UNSAFE.putObjectVolatile(this, ROOT_CAUSE_OFFSET, exception);
            return;
        }
        // Identity checks against the root cause and a single-Throwable holder skip repeats, but
        // once the holder is a list, duplicates are appended again.
        if (exception == rootCause) {
            return;
        }
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        Object obj = unsafe.getObjectVolatile(this, EXCEPTIONS_HOLDER_OFFSET);
        if (obj == null) {
            unsafe.putObjectVolatile(this, EXCEPTIONS_HOLDER_OFFSET, exception);
            return;
        }
        if (obj instanceof Throwable) {
            if (exception == obj) {
                return;
            }
            // For example, with root r and holder e1, adding e2 yields the list [e1, e2], and r
            // stays separate.
            ArrayList arrayList = new ArrayList(4);
            arrayList.add(obj);
            arrayList.add(exception);
            unsafe.putObjectVolatile(this, EXCEPTIONS_HOLDER_OFFSET, arrayList);
            return;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(exception);
            return;
        }
        StateErrors.reportIllegalState("State is ", obj);
    }

    public final ArrayList sealLocked(Throwable finalException) {
        ArrayList arrayList;
        Unsafe unsafe = UnsafeAccess.UNSAFE;
        Object obj = unsafe.getObjectVolatile(this, EXCEPTIONS_HOLDER_OFFSET);
        if (obj == null) {
            arrayList = new ArrayList(4);
        } else if (obj instanceof Throwable) {
            ArrayList arrayList2 = new ArrayList(4);
            arrayList2.add(obj);
            arrayList = arrayList2;
        } else {
            if (!(obj instanceof ArrayList)) {
                StateErrors.reportIllegalState("State is ", obj);
                return null;
            }
            arrayList = (ArrayList) obj;
        }
        Throwable rootCause = getRootCause();
        if (rootCause != null) {
            // The root cause goes in at index 0: root r with list [e1, e2] and final f gives [r,
            // e1, e2, f].
            arrayList.add(0, rootCause);
        }
        // This test uses equals rather than identity, so a final exception equal to the root cause
        // is not added twice.
        if (finalException != null && !finalException.equals(rootCause)) {
            arrayList.add(finalException);
        }
        // After sealing, this object no longer references the exceptions, and the returned list is
        // the only place that holds them.
        unsafe.putObjectVolatile(this, EXCEPTIONS_HOLDER_OFFSET, JobSymbols.SEALED);
        return arrayList;
    }

    @Override // unnamed.Incomplete
    public boolean isActive() {
        return getRootCause() == null;
    }

    public String toString() {
        return "Finishing[cancelling=" + isCancelling() + ", completing=" + isCompleting() + ", rootCause=" + getRootCause() + ", exceptions=" + UnsafeAccess.UNSAFE.getObjectVolatile(this, EXCEPTIONS_HOLDER_OFFSET) + ", list=" + getList() + ']';
    }

    /**
     * Throws any Throwable, checked or not, without a throws clause, relying on the unchecked
     * generic cast.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
