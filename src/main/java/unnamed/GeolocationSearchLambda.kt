/*
 * Runs a timed location search for one geolocation type and reports it on the store's flow. A
 * child coroutine collects the provider's fixes into `found`, which the countdown loop reads while
 * posting an event each second. The search ends with an event carrying either the fix, saved
 * against the store id, or an error. The provider is started first and stopped in `finally` on
 * every exit path.
 */
package unnamed

import android.util.Log
import com.fendavio.infrastructure.protocol.GeolocationType
import com.fendavio.realm.dbmodel.Coordinates
import com.fendavio.realm.dbmodel.Geolocation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.GeolocationSearchLambda(
    type: GeolocationType,
    store: StoreDetailViewModel,
    coordinates: Coordinates
): Unit {
    val storeFlow = store.storeFlow
    val storeWrapper: CombinedLocationProvider = store.storeWrapper
    val storeId: Long = store.storeId
    try {
        Log.d("GeolocationSearch", "Starting location search for $type")
        storeWrapper.start()
        var found: Geolocation? = null
        // The providers' fixes for the type, the latest one kept.
        val searchJob: Job = launch {
            storeWrapper.currentGeo(type).collect { found = it }
        }
        val searchDurationSec: Int = 35
        val minSearchSec: Int = 7
        var secondsLeft: Int = searchDurationSec
        // Post a countdown every second; finish early once a location is found after the minimum time
        while (true) {
            // The loop ticks for secondsLeft 35 down to 0, so up to 36 countdown events are
            // posted.
            if (!(-1 < secondsLeft)) break
            val event: LocationEvent = LocationEvent()
            event.setType(type)
            event.setSecondsLeft(secondsLeft)
            storeFlow.postValue(event)
            val secondsElapsed: Int = searchDurationSec - secondsLeft
            // A fix that arrives at second 2 is held until secondsElapsed reaches 7, which is when
            // secondsLeft is 28.
            if (secondsElapsed >= minSearchSec && found != null) {
                Log.d("GeolocationSearch", "Location found after ${secondsElapsed}s. Finishing.")
                break
            }
            // The final tick at 0 skips the delay, so the timeout is reported right after its last
            // countdown event.
            if (secondsLeft > 0) {
                delay(1000L)
            }
            secondsLeft = secondsLeft - 1
        }
        // Cancelling the collector first means `found` can no longer change while it is being
        // checked.
        searchJob.cancel(null)
        val loc: Geolocation? = found
        if (loc == null) {
            Log.e("GeolocationSearch", "Timeout: No location found.")
            val timeout: Geolocation = Geolocation()
            timeout.setError(true)
            val errEvent: LocationEvent = LocationEvent()
            errEvent.setLocation(timeout)
            errEvent.setError(true)
            storeFlow.postValue(errEvent)
        } else {
            val calEvent: LocationEvent = LocationEvent()
            calEvent.setType(type)
            calEvent.setLocation(loc)
            calEvent.setCoordinates(coordinates)
            // The distance is set before `storeLocation`, so the saved event that is posted
            // already carries it.
            CombinedLocationProvider.updateLocationDistance(calEvent)
            val saved: LocationEvent = storeWrapper.storeLocation(storeId, calEvent)
            Log.d("GeolocationSearch", "Success. Posting result to UI.")
            storeFlow.postValue(saved)
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so that it reaches the caller instead of being posted as an
        // error, and `finally` still stops the provider.
        if (e is CancellationException) throw e
        Log.e("GeolocationSearch", "Error getting location", e)
        val error: Geolocation = Geolocation()
        error.setError(true)
        val exEvent: LocationEvent = LocationEvent()
        exEvent.setLocation(error)
        exEvent.setError(true)
        storeFlow.postValue(exEvent)
    } finally {
        storeWrapper.stop()
    }
}
