/*
 * Wraps a Play services BitmapDescriptor in the app's BitmapDescriptor type;
 * MapNativeFragment.addMarker unwraps it with getHandle when it builds Play services marker
 * options.
 */
package com.fendavio.app.activity.maps;

/**
 * A class the wraps around play service's BitmapDescriptor
 */
public class NativeBitmapDescriptor implements BitmapDescriptor {

    private com.google.android.gms.maps.model.BitmapDescriptor mBitmapDescriptor;

    NativeBitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptor bitmapDescripter) {
        mBitmapDescriptor = bitmapDescripter;
    }

    public com.google.android.gms.maps.model.BitmapDescriptor getHandle() {
        return mBitmapDescriptor;
    }
}
