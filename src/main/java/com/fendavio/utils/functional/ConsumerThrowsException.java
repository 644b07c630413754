/*
 * Single-argument consumer whose accept may throw the checked exception type E, for lambdas that
 * wrap failing calls.
 */
package com.fendavio.utils.functional;

@FunctionalInterface
public interface ConsumerThrowsException<T, E extends Throwable> {
    void accept(T t) throws E;
}
