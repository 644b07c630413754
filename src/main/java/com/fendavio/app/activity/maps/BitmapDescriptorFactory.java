package com.fendavio.app.activity.maps;

/**
 * An interface for providing a BitmapDescriptor
 */
public interface BitmapDescriptorFactory {

    /**
     * Turns a drawable resource id into an icon for MarkerOptions.icon.
     */
    BitmapDescriptor fromResource(int resourceId);
}
