package com.fendavio.app.activity.maps;

/**
 * This interface defines an icon from BitmapDescriptorFactory for use with markers.
 */
public interface BitmapDescriptor {
}
