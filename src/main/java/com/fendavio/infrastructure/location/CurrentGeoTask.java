/*
 * Holds a location provider, an argument and a type, and only acts when e() runs. With type 0 it
 * passes them to FusedLocationProvider$currentGeo$1.registerCallback, and with any other type to
 * NativeLocationProvider$currentGeo$1.removeListener.
 */
package com.fendavio.infrastructure.location;

import unnamed.hs1;

public final class CurrentGeoTask implements hs1 {

    public final Object argument;
    public final LocationProvider provider;
    public final int type;

    public CurrentGeoTask(LocationProvider provider, Object argument, int type) {
        this.type = type;
        this.provider = provider;
        this.argument = argument;
    }

    @Override
    public final Object e() {
        int type = this.type;
        Object argument = this.argument;
        LocationProvider locationProvider = this.provider;
        // The casts follow the type: with type 0, a provider that is not a FusedLocationProvider
        // throws ClassCastException here.
        switch (type) {
            case 0:
                return FusedLocationProvider$currentGeo$1.registerCallback((FusedLocationProvider) locationProvider, (FusedLocationProvider$currentGeo$1$callback$1) argument);
            default:
                return NativeLocationProvider$currentGeo$1.removeListener((NativeLocationProvider) locationProvider, (NativeLocationProvider$currentGeo$1$listener$1) argument);
        }
    }
}
