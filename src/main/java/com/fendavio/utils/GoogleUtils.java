/*
 * Checks Google Play Services on the device. checkPlayServices enforces them only on old SDK
 * levels and may show a resolution dialog, while isPlayServicesAvailable just reports the status
 * with no UI.
 */
package com.fendavio.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GoogleUtils {
    /**
     * The request code of the resolution dialog; its result reaches the activity's
     * onActivityResult.
     */
    public static final int REQUEST_GOOGLE_PLAY_SERVICES = 8912;

    public static boolean checkPlayServices(Activity context) {
        // isDebugBuild always returns false, so in practice the check runs only on SDK 17 and
        // lower. On newer devices the method returns true without checking.
        if (BuildUtils.isNeedForceGoogleServices() && !BuildUtils.isDebugBuild()) {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int result = googleAPI.isGooglePlayServicesAvailable(context);
            if (result != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(result)) {
                    // The dialog can't be dismissed by touch or back, so the user has to act on
                    // it. false is returned both when the dialog is shown and when the device
                    // can't be fixed.
                    Dialog dialog = googleAPI.getErrorDialog(context, result,
                            REQUEST_GOOGLE_PLAY_SERVICES);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    Log.i("Google Utils", "This device is not supported.");
                }
                return false;
            }
        }

        return true;
    }

    public static boolean isPlayServicesAvailable(Context context) {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(context);
        return (result == ConnectionResult.SUCCESS);
    }
}
