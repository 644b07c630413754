package com.fendavio.utils.functional;

/**
 * The outcome of a computation that may throw: its value, or the throwable it failed with.
 */
public final class Try<T> {
    private final T mValue;
    private final Throwable mError;

    private Try(T value, Throwable error) {
        mValue = value;
        mError = error;
    }

    /**
     * Runs the supplier at once and keeps its value or what it threw.
     */
    public static <T, E extends Throwable> Try<T> with(SupplierThrowsException<T, E> supplier) {
        try {
            return new Try<>(supplier.get(), null);
        } catch (Throwable e) {
            return new Try<>(null, e);
        }
    }

    /**
     * The value, or other when the computation threw.
     */
    public T getOrElse(T other) {
        return mError == null ? mValue : other;
    }
}
