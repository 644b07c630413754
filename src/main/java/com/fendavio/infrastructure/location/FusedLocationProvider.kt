/*
 * Streams device positions from the fused location client as a cold Flow. Each collection first
 * emits the last known location, if there is one, then subscribes to high-accuracy updates. It
 * unsubscribes when the collector cancels. Platform Location objects pass through LocationMapper,
 * and any result it returns as null is dropped. start and stop do nothing, so updates live only as
 * long as each collection.
 */
package com.fendavio.infrastructure.location

import android.content.Context
import android.location.Location
import android.os.Looper
import android.util.Log
import com.fendavio.infrastructure.protocol.GeolocationType
import com.fendavio.realm.dbmodel.Geolocation
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FusedLocationProvider(private val context: Context) : LocationProvider {
    /**
     * Created once per provider instance and shared by every collection of currentGeo.
     */
    private val locationClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Asks for a fix every 2000 ms but accepts one as often as every 1000 ms.
     */
    private val locationRequest = LocationRequest.Builder(
        Priority.PRIORITY_HIGH_ACCURACY,
        UPDATE_INTERVAL_IN_MILLISECONDS
    )
        .setMinUpdateIntervalMillis(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
        .build()

    override val name: String = "FUSED"

    override fun currentGeo(type: GeolocationType): Flow<Geolocation> {
        // The type argument is not read here, so every call yields the same kind of stream.
        return callbackFlow {
            // Сначала пробуем получить последнюю известную локацию
            locationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        // Преобразуем глобальную Location в нашу GeoLocation
                        val geoLocation = LocationMapper.fromPlatform(location, context)
                        if (geoLocation != null) {
                            // trySend never suspends, so the listener thread is not blocked, and a
                            // value the channel cannot take is lost.
                            trySend(geoLocation)
                        }
                    }
                }
                .addOnFailureListener { e ->
                    Log.e("FusedLocationProvider", "Error getting last known location", e)
                }

            // Затем регистрируем обратный вызов для получения последующих обновлений
            val callback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    // Only the newest fix in a delivered batch is emitted.
                    val location = locationResult.lastLocation

                    if (location != null) {
                        // Преобразуем глобальную Location в нашу GeoLocation
                        val geoLocation = LocationMapper.fromPlatform(location, context)
                        if (geoLocation != null) {
                            trySend(geoLocation)
                        }
                    }
                }
            }

            // Callbacks run on the main looper, so mapping and sending happen on the main thread.
            locationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())

            // Устанавливаем обработчик отмены
            awaitClose { locationClient.removeLocationUpdates(callback) }
        }
    }

    /**
     * Updates are registered per collection inside currentGeo and removed when that collection
     * ends.
     */
    override fun start() {
        // Нет активных подписок/запросов, запускаем только по запросу
    }

    override fun stop() {
        // Нет активных подписок/запросов
    }

    companion object {
        private const val UPDATE_INTERVAL_IN_MILLISECONDS = 2000L
        private const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2
    }
}
