/*
 * Supplier of T whose get may throw the checked exception type E.
 */
package com.fendavio.utils.functional;

@FunctionalInterface
public interface SupplierThrowsException<T, E extends Throwable> {
    T get() throws E;
}
