package com.fendavio.infrastructure.location

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.fendavio.infrastructure.protocol.GeolocationType
import com.fendavio.realm.dbmodel.Geolocation
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NativeLocationProvider(private val context: Context) : LocationProvider {
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override val name: String = "Native"

    /**
     * Each collection gets its own listener, and cancelling removes it from every provider at
     * once.
     */
    override fun currentGeo(type: GeolocationType): Flow<Geolocation> {
        return callbackFlow {
            // Сначала пробуем получить последние известные локации от всех провайдеров
            val providers = listOf(
                LocationManager.GPS_PROVIDER,
                LocationManager.NETWORK_PROVIDER
            )

            // Cached fixes are taken from GPS, then network, so up to two possibly stale fixes are
            // sent before any live update.
            providers.forEach { provider ->
                try {
                    // Any exception, such as a missing location permission, is logged, and only
                    // that provider is skipped.
                    if (locationManager.isProviderEnabled(provider)) {
                        val location = locationManager.getLastKnownLocation(provider)
                        if (location != null) {
                            // Преобразуем глобальную Location в нашу GeoLocation
                            val geoLocation = LocationMapper.fromPlatform(location, context)
                            if (geoLocation != null) {
                                trySend(geoLocation)
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("NativeLocationProvider", "Error getting last known location from $provider", e)
                }
            }

            // Затем регистрируем обратный вызов для получения последующих обновлений
            val listener = object : LocationListener {
                // One listener serves both providers, so GPS and network fixes arrive interleaved.
                override fun onLocationChanged(location: Location) {
                    // Преобразуем глобальную Location в нашу GeoLocation
                    val geoLocation = LocationMapper.fromPlatform(location, context)
                    if (geoLocation != null) {
                        trySend(geoLocation)
                    }
                }

                // Provider changes are ignored, so a provider enabled after subscribing is never
                // registered.
                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
                override fun onProviderEnabled(provider: String) {}
                override fun onProviderDisabled(provider: String) {}
            }

            // Запрашиваем обновления от всех доступных провайдеров
            providers.forEach { provider ->
                try {
                    if (locationManager.isProviderEnabled(provider)) {
                        // This asks for updates at most once per 1000 ms, with no distance filter.
                        // They are delivered on the main Looper.
                        locationManager.requestLocationUpdates(
                            provider,
                            1000L, // минимальное время между обновлениями в мс
                            0f,    // минимальное расстояние между обновлениями в метрах
                            listener,
                            Looper.getMainLooper()
                        )
                    }
                } catch (e: Exception) {
                    Log.e("NativeLocationProvider", "Error requesting updates from $provider", e)
                }
            }

            // Устанавливаем обработчик отмены
            awaitClose { locationManager.removeUpdates(listener) }
        }
    }

    override fun start() {
        // Нет активных подписок, запускаем только по запросу
    }

    override fun stop() {
        // Нет активных подписок
    }
}
