/*
 * Two-argument consumer whose accept may throw a checked exception of type E, so lambdas that
 * throw can target it.
 */
package com.fendavio.utils.functional;

@FunctionalInterface
public interface BiConsumerThrowsException<T, U, E extends Throwable> {
    void accept(T t, U u) throws E;
}
