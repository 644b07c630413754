/*
 * Two-argument function returning R whose apply may throw a checked exception of type E.
 */
package com.fendavio.utils.functional;

@FunctionalInterface
public interface BiFunctionThrowsException<T, U, R, E extends Throwable> {
    R apply(T t, U u) throws E;
}
