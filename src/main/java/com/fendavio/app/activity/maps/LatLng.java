package com.fendavio.app.activity.maps;

/**
 * A map position in degrees, the one both map providers take: the native map copies it into Play
 * Services' LatLng, the web map writes it into its script calls.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
