/*
 * Reports build facts: whether the SDK level is Jelly Bean MR1 or older, and a debug flag that is
 * always false.
 */
package com.fendavio.utils;

import android.os.Build;

public class BuildUtils {
    public static boolean isNeedForceGoogleServices() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isDebugBuild() {
        return false;
    }
}
