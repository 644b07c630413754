package com.fendavio.app.activity.maps;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fendavio.infrastructure.persistence.StorageRepository;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class MapFragmentFactory {

    private MapFragmentFactory() {
    }

    /**
     * Picks the native map only when Play Services report SUCCESS and external storage is usable.
     * Any other result, including an outdated or disabled Play Services, falls back to the WebView
     * map.
     */
    public static Fragment make(Context context) {
        if(isGooglePlayServicesAvailable(context) && StorageRepository.isExternalStorageUsable())
            return new MapNativeFragment();
        else
            return new MapWebFragment();
    }

    /**
     * Is google play services available?
     *
     * @return true if play services are available. No other conditions are checked.
     */
    private static boolean isGooglePlayServicesAvailable(Context context) {
        // check if google play services exist and can be reached
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

}
