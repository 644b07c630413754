/*
 * Immutable record of a completed continuation: its result, an optional cancel handler, an
 * onCancellation callback, an idempotent-resume token and a cancellation cause. A mask-driven
 * constructor and the static copy method both decide, bit by bit, which of these values to keep.
 * equals and hashCode cover all five fields, so two records are equal only when every field
 * matches.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation
{
    public final Object result;

    public final ErrorCallback cancelHandler;

    public final Function3 onCancellation;

    public final Object idempotentResume;

    public final Throwable cancelCause;

    public CompletedContinuation(Object result, ErrorCallback cancelHandler, Function3 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Each set bit clears one field: bit 2 clears cancelHandler, bit 4 clears onCancellation and
     * bit 16 clears cancelCause. idempotentResume is always null. For example, mask 6 nulls both
     * the handler and onCancellation but keeps the cause.
     */
    public CompletedContinuation(Object result, ErrorCallback cancelHandler, Function3 onCancellation, CancellationException cancelCause, int mask) {
        this(result,(mask&2)!=0?null:cancelHandler,(mask&4)!=0?null:onCancellation,null,(mask&16)!=0?null:cancelCause);
    }

    /**
     * The bit sense is the reverse of the mask constructor here: a set bit keeps the source's
     * value and a clear bit takes the new one. result, onCancellation and idempotentResume always
     * come from src. For example, a flag of 2 keeps src.cancelHandler but takes newCancelCause.
     */
    public static CompletedContinuation copy( CompletedContinuation src, ErrorCallback newCancelHandler, CancellationException newCancelCause, int newIdempotentResume)
    {
        Object result = src.result;
        ErrorCallback cancelHandler = (newIdempotentResume&2)!=0?src.cancelHandler:newCancelHandler;
        Function3 onCancellation = src.onCancellation;
        Object idempotentResume = src.idempotentResume;
        Throwable cancelCause = (newIdempotentResume&16)!=0?src.cancelCause:newCancelCause;
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    @Override
    public final boolean equals( Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof CompletedContinuation)) return false;
        CompletedContinuation b = (CompletedContinuation) obj;
        // Objects2.areEqual compares each field, so two nulls count as equal. This matches
        // hashCode, which maps a null field to 0.
        if (!Objects2.areEqual(result, b.result)) return false;
        if (!Objects2.areEqual(cancelHandler, b.cancelHandler)) return false;
        if (!Objects2.areEqual(onCancellation, b.onCancellation)) return false;
        if (!Objects2.areEqual(idempotentResume, b.idempotentResume)) return false;
        if (!Objects2.areEqual(cancelCause, b.cancelCause)) return false;
        return true;
    }

    @Override
    public final int hashCode()
    {
        int result0 = result == null ? 0 : result.hashCode();
        result0 = (31 * result0) + (cancelHandler == null ? 0 : cancelHandler.hashCode());
        result0 = (31 * result0) + (onCancellation == null ? 0 : onCancellation.hashCode());
        result0 = (31 * result0) + (idempotentResume == null ? 0 : idempotentResume.hashCode());
        result0 = (31 * result0) + (cancelCause != null ? cancelCause.hashCode() : 0);
        return result0;
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler + ", onCancellation=" + onCancellation + ", idempotentResume=" + idempotentResume + ", cancelCause=" + cancelCause + ')';
    }
}
