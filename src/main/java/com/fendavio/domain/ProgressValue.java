/*
 * A progress reading: a current count out of a total.
 */
package com.fendavio.domain;

public interface ProgressValue {
    long getCurrent();

    long getTotal();
}
