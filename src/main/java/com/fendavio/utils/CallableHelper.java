/*
 * Narrows Callable so that call() declares no checked exception and callers need no try/catch.
 */
package com.fendavio.utils;

import java.util.concurrent.Callable;

public interface CallableHelper<T> extends Callable<T> {
    @Override
    T call();
}
