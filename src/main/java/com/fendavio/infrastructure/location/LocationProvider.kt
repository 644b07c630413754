/*
 * Common contract for named location sources that emit Geolocation values as a Flow.
 */
package com.fendavio.infrastructure.location

import com.fendavio.infrastructure.protocol.GeolocationType
import com.fendavio.realm.dbmodel.Geolocation
import kotlinx.coroutines.flow.Flow

interface LocationProvider {
    fun currentGeo(type: GeolocationType): Flow<Geolocation>
    fun start()
    fun stop()
    val name: String
}
