/*
 * Static shortcuts to the Firebase Crashlytics singleton for tagging the user, recording
 * exceptions and adding log lines.
 */
package com.fendavio.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsUtils {
    public static void setUser(Long userId, String key) {
        // Unboxing a null userId throws NullPointerException.
        FirebaseCrashlytics.getInstance().setUserId(userId.toString());
    }

    public static void logException(Throwable ex) {
        FirebaseCrashlytics.getInstance().recordException(ex);
    }

    public static void logMessage(String msg) {
        FirebaseCrashlytics.getInstance().log(msg);
    }
}
