/*
 * Holds one store of the user, found by storeId, and its reports sorted for display, both as
 * Realm-backed LiveData. getGeolocation runs one location search at a time: it posts a pending
 * result and starts the location service, builds a geolocation against the store's coordinates,
 * saves it for the store and posts the outcome. cancelSearchGeo and restartGeo stop or repeat that
 * search.
 */
package com.fendavio.app.nextgen.aac

import android.util.Log
import androidx.lifecycle.LiveData
import com.fendavio.app.FendavioApplication
import com.fendavio.app.nextgen.aac.helpers.LiveRealmObject
import com.fendavio.app.nextgen.aac.helpers.LiveRealmResults
import com.fendavio.app.nextgen.helpers.GeolocationResult
import com.fendavio.app.nextgen.helpers.SingleLiveEvent
import com.fendavio.infrastructure.protocol.GeolocationType
import com.fendavio.realm.dbmodel.Geolocation
import com.fendavio.realm.dbmodel.Report
import com.fendavio.realm.dbmodel.Store
import com.fendavio.realm.dbmodel.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.Sort
import java.util.concurrent.TimeUnit

class ReportSelectViewModel(override var user: User, val storeId: Long) : UserViewModel(user) {

    private val LOG_TAG: String = ReportSelectViewModel::class.java.simpleName
    private val mLocationService = FendavioApplication.self.services.locationService
    private val mRealm: Realm = FendavioApplication.self.services.database.mainThreadRealm
    private var mLocationSubs: Disposable? = null

    val geolocationResult = SingleLiveEvent<GeolocationResult>()

    val store: LiveData<Store>
    var reports: LiveRealmResults<Report>

    init {
        store = LiveRealmObject<Store>(
            user.storeList
                .where().equalTo("id", storeId)
                .findFirst())
        // Sorts with non-expired reports first, then by revision and by upload, both newest first.
        // The `!!` throws if the store LiveData holds no value at construction.
        reports  = LiveRealmResults(
            store.value!!.reportList.sort(
                arrayOf("expired", "revision", "uploaded"),
                arrayOf(Sort.ASCENDING, Sort.DESCENDING, Sort.DESCENDING)
            )
        )
    }

    /**
     * Set on every search so restartGeo can repeat the last type.
     */
    var lastCheckedGeoType: GeolocationType? = null

    fun getGeolocation(geoType: GeolocationType) {
        lastCheckedGeoType = geoType
        val coordinates = store.value!!.coordinates!!
        // Unmanaged copy of the store coordinates only, without nested objects
        val unmanagerCoordinates = mRealm.copyFromRealm(coordinates, 1)
        val userId = user.id
        // Disposing the previous search means only one search ever writes to geolocationResult.
        mLocationSubs?.dispose()
        mLocationSubs = mLocationService.currentGeo(geoType)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe {
                // A result carrying only the type tells observers a search has begun before any
                // fix arrives.
                geolocationResult.postValue(GeolocationResult(geoType))
                mLocationService.start()
            }
            .timeout(30, TimeUnit.SECONDS)
            .concatMap { geo -> mLocationService.constructGeolocation(GeolocationResult(geoType, geo, unmanagerCoordinates)) }
            .concatMap { mLocationService.addForStore(userId, storeId, it)}
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: GeolocationResult ->
                    mLocationService.stop()
                    geolocationResult.postValue(result)
                },
                {
                    it.printStackTrace()
                    mLocationService.stop()
                    // Failures, timeouts included, post a completed result flagged isError, so
                    // observers end their waiting state.
                    geolocationResult.postValue(GeolocationResult(Geolocation().also { it.isError = true }).also { it.completed = true })
                }
            )
    }

    fun cancelSearchGeo() {
        mLocationSubs?.apply {
            // An already disposed subscription is only cleared, which skips the stop call below.
            if (isDisposed) mLocationSubs = null
            mLocationSubs?.let {
                Log.d(LOG_TAG, "Location disposed")
                dispose()
                mLocationService.stop()
            }
        }
        // Posted in every case, so observers clear the current result.
        geolocationResult.postValue(null)
    }

    /**
     * Throws if getGeolocation was never called, since lastCheckedGeoType is still null.
     */
    fun restartGeo() = getGeolocation(lastCheckedGeoType!!)
}
