/*
 * Predicate on T whose test may throw the checked exception type E.
 */
package com.fendavio.utils.functional;

@FunctionalInterface
public interface PredicateThrowsException<T, E extends Throwable> {
    boolean test(T t) throws E;
}
