/*
 * Converts a stored Geolocation into the geolocation entry of a report creation request, turning
 * its UTC date into a DateMsk.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.DateMsk
import com.fendavio.infrastructure.protocol.GeolocationType
import com.fendavio.realm.dbmodel.Geolocation

class ReportCreateGeolocation(
    val date: DateMsk,
    val lat: Double,
    val lon: Double,
    val accuracy: Double,
    val type: GeolocationType
)
{
    companion object
    {
        fun mapToModel(geolocation: Geolocation): ReportCreateGeolocation
        {
            // A null date, latitude, longitude or type throws, and type must exactly match a
            // GeolocationType constant name or valueOf throws.
            return ReportCreateGeolocation(
                DateMsk.fromUtc(geolocation.date!!),
                geolocation.latitude!!,
                geolocation.longitude!!,
                geolocation.accuracy.toDouble(),
                GeolocationType.valueOf(geolocation.type!!)
            );
        }
    }
}
