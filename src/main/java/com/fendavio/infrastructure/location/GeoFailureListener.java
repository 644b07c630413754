/*
 * Forwards every exception given to b() to FusedLocationProvider$currentGeo$1.logError.
 */
package com.fendavio.infrastructure.location;

import unnamed.qd3;

public final class GeoFailureListener implements qd3 {
    @Override
    public final void b(Exception exc) {
        FusedLocationProvider$currentGeo$1.logError(exc);
    }
}
