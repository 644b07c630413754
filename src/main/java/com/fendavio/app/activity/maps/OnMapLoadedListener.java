/*
 * Callback that receives the MapProvider once its map is ready.
 */
package com.fendavio.app.activity.maps;

public interface OnMapLoadedListener {

    void onMapLoaded(MapProvider mapProvider);

}
