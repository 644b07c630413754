/*
 * Builds icons for MapNativeFragment by wrapping the Play services descriptor made from a resource
 * id.
 */
package com.fendavio.app.activity.maps;

public class NativeBitmapDescriptorFactory implements BitmapDescriptorFactory {

    @Override
    public BitmapDescriptor fromResource(int resourceId) {
        return new NativeBitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(resourceId));
    }
}
