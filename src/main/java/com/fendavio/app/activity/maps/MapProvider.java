/*
 * Common contract implemented by MapNativeFragment and MapWebFragment: readiness, markers, camera
 * centre and zoom, icons and load notification.
 */
package com.fendavio.app.activity.maps;

public interface MapProvider {

    boolean isInitialized();

    void clear();

    void setZoom(int zoom);

    Marker addMarker(MarkerOptions options);

    void setCenter(LatLng center);

    void setCenterZoom(LatLng center, int zoom);

    void setOnMapLoadedListener(OnMapLoadedListener listener);

    BitmapDescriptorFactory getBitmapDescriptorFactory();

    String getName();

}
