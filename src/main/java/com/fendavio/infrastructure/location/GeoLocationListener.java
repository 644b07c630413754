/*
 * Keeps a FusedLocationProvider and a continuation together so that each object passed to A() is
 * cast to Location and forwarded with both to FusedLocationProvider$currentGeo$1.forwardLocation.
 */
package com.fendavio.infrastructure.location;

import android.location.Location;

import unnamed.in3;
import unnamed.is1;

public final class GeoLocationListener implements is1 {
    public final FusedLocationProvider provider;
    public final in3 continuation;

    public GeoLocationListener(FusedLocationProvider provider, in3 continuation) {
        this.provider = provider;
        this.continuation = continuation;
    }

    @Override
    public final Object A(Object obj) {
        return FusedLocationProvider$currentGeo$1.forwardLocation(this.provider, this.continuation, (Location) obj);
    }
}
