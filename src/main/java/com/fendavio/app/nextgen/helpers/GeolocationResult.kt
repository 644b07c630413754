package com.fendavio.app.nextgen.helpers

import com.fendavio.infrastructure.protocol.GeolocationType
import com.fendavio.realm.dbmodel.Coordinates
import com.fendavio.realm.dbmodel.Geolocation

/**
 * One store check-in fix: the location type asked for, the fix, and the store's coordinates it is
 * measured against. A result built from the type alone stands for a check still in progress.
 * LocationService sets the distance to the store and marks the result completed.
 */
class GeolocationResult @JvmOverloads constructor(
    val geoType: GeolocationType?,
    val geolocation: Geolocation? = null,
    val posCoordinates: Coordinates? = null,
) {
    constructor(geolocation: Geolocation) : this(null, geolocation)

    var completed: Boolean = false

    /**
     * Metres between the fix and the store.
     */
    var distanceToPos: Float = 0f
}
