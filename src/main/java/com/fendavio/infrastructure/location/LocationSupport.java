package com.fendavio.infrastructure.location;

import android.content.Context;
import android.location.Location;
import android.os.Build;

/**
 * Tells fixes from a mock location app apart from real ones.
 */
public final class LocationSupport {
    private LocationSupport() {
    }

    /**
     * True when the fix came from a mock provider (a location-faking app).
     */
    public static boolean isFromMockProvider(Location location, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return location.isMock();
        }
        return location.isFromMockProvider();
    }
}
