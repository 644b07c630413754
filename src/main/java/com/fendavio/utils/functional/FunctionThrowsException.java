/*
 * Single-argument function from T to R whose apply may throw the checked exception type E.
 */
package com.fendavio.utils.functional;

@FunctionalInterface
public interface FunctionThrowsException<T, R, E extends Throwable> {
    R apply(T t) throws E;
}
