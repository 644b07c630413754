/*
 * Combines the platform location provider with the Play services fused provider when the services
 * check succeeds, merging their streams into one and tagging each fix with the requested type.
 * Provider instances are created on first use and kept so that stop() can reach them.
 * updateLocationDistance sets the correctness flag that storeLocation checks, so it must run first
 * for its verdict to count.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.work.ExistingWorkPolicy
import com.fendavio.app.events.WarningEvent
import com.fendavio.domain.errors.LocationNotAvailableException
import com.fendavio.infrastructure.location.FusedLocationProvider
import com.fendavio.infrastructure.location.LocationProvider
import com.fendavio.infrastructure.location.NativeLocationProvider
import com.fendavio.infrastructure.persistence.LocationRepository
import com.fendavio.infrastructure.protocol.GeolocationType
import com.fendavio.realm.dbmodel.Geolocation
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class CombinedLocationProvider(
    private val context: Context,
    private val locationManager: LocationManager,
    private val locationRepository: LocationRepository,
    config: EventBus,
    settings: SessionManager
) : LocationProvider {
    /**
     * Both stay null until currentGeo creates them; stop() leaves them set, so later currentGeo
     * calls reuse the same instances.
     */
    private var nativeProvider: NativeLocationProvider? = null
    private var fusedProvider: FusedLocationProvider? = null

    init {
        // Sends the bearings left from before, unless a send is already queued.
        enqueueWorker(
            context, ExistingWorkPolicy.KEEP
        )
    }

    /**
     * The processed flag is set even when the fix is skipped or absent. Only a fix that is not
     * cheated, marked correct and not in error is stored, and the event then carries the
     * repository's returned object instead.
     */
    suspend fun storeLocation(id: Long, event: LocationEvent): LocationEvent {
        event.processed = true

        event.geolocation?.also { geolocation ->
            if (geolocation.isCheated || !geolocation.isCorrect || geolocation.isError) {
                return event
            }

            event.geolocation = locationRepository.addForStore(id, geolocation)
        }

        return event
    }

    fun isProviderEnabled(provider: String): Boolean {
        // Without fine location permission the provider name is ignored and the system location
        // mode decides, so any mode other than off counts as enabled for every provider; a missing
        // setting counts as disabled.
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            return locationManager.isProviderEnabled(provider)
        } else {
            try {
                return Settings.Secure.getInt(
                    context.contentResolver,
                    Settings.Secure.LOCATION_MODE
                ) != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
                return false
            }
        }
    }

    override fun currentGeo(type: GeolocationType): Flow<Geolocation> {
        val list = mutableListOf<Flow<Geolocation>>()

        list.add(nativeProvider?.currentGeo(type) ?: NativeLocationProvider(context).also {
            nativeProvider = it
        }.currentGeo(type))

        // The fused provider is only used when the services check reports success (0)
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            list.add(fusedProvider?.currentGeo(type)
                ?: FusedLocationProvider(context).also {
                    fusedProvider = it
                }.currentGeo(type))
        }

        // Merge the provider streams and map them for the requested type
        return list.merge()
            .map { geolocation ->
                geolocation.type = type.name
                geolocation
            }
    }

    /**
     * Recomputed on each read, for example "FUSED+NATIVE" when the services check succeeds and
     * "NATIVE" otherwise.
     */
    override val name: String get() {
        val list = mutableListOf<String>()

        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            list.add("FUSED")
        }

        list.add("NATIVE")
        return list.joinToString("+")
    }

    override fun start() {
        // Only posts a warning on the global default bus when both GPS and network are off; no
        // provider is started here.
        if (!isProviderEnabled(LocationManager.GPS_PROVIDER)
            && !isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            org.greenrobot.eventbus.EventBus.getDefault().post(WarningEvent(LocationNotAvailableException()))
        }
    }

    override fun stop() {
        fusedProvider?.stop()
        nativeProvider?.stop()
    }

    companion object {
        const val DEFAULT_VALUE = 0x00000000

        @JvmStatic
        fun updateLocationDistance(event: LocationEvent) {
            event.geolocation?.also { geoDB ->
                event.coordinates?.also { cooDB ->
                    val geo = with(Location("Current location")) {
                        latitude = geoDB.latitude.toDouble()
                        longitude = geoDB.longitude.toDouble()
                        accuracy = geoDB.accuracy.toFloat()
                        this
                    }
                    val zero = with(Location("Pos Location")) {
                        latitude = cooDB.latitude.toDouble()
                        longitude = cooDB.longitude.toDouble()
                        this
                    }
                    val distance = zero.distanceTo(geo)

                    geoDB.isCorrect = geoDB.accuracy.let { acc ->
                        acc < 200 && distance - acc < 500
                    }

                    // The distance is stored even when the fix is judged incorrect.
                    event.distance = distance
                }
            }
        }
    }
}
