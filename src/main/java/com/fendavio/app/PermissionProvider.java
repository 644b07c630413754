/*
 * Contract for checking whether permissions are granted and requesting them, with requests
 * answered as a Boolean Observable.
 */
package com.fendavio.app;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface PermissionProvider {

    boolean isGranted(@NonNull String permission);

    boolean areGranted(@NonNull String[] permissions);

    Observable<Boolean> request(@NonNull String[] permissions);

    Observable<Boolean> request(@NonNull String permission);
}
