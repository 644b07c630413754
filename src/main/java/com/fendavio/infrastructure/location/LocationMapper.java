/*
 * Converts an Android Location into a Geolocation, copying position, accuracy and fix time, and
 * flags it as cheated when LocationSupport reports a mock provider.
 */
package com.fendavio.infrastructure.location;

import android.content.Context;
import android.location.Location;

import com.fendavio.realm.dbmodel.Geolocation;

public class LocationMapper {

    public static Geolocation fromPlatform(Location loc, Context context) {
        // A null location yields null, not an empty Geolocation.
        Geolocation result = null;
        if (loc != null) {
            result = new Geolocation();
            result.setLatitude(loc.getLatitude());
            result.setLongitude(loc.getLongitude());
            result.setAccuracy(loc.getAccuracy());
            result.setDate(loc.getTime());
            result.setCheated(LocationSupport.isFromMockProvider(loc, context));
        }
        return result;
    }
}
