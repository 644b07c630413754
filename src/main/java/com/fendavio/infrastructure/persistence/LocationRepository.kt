/*
 * Records location events for a store in two places: a Realm `Geolocation` linked to its `Store`,
 * and a Room bearing row followed by a call to `enqueueWorker`. `addBearingFromStore` returns at
 * once and does its work on the repository's IO scope. It builds the bearing from the store's
 * saved coordinates. `addForStore` suspends until done. It first writes the geolocation inside a
 * Realm transaction, then queues report uploads on check-out, then inserts a bearing built from
 * the geolocation itself. Both take the bearing's user id from Room's current user and insert
 * nothing into Room when the store id is not found.
 */
package com.fendavio.infrastructure.persistence

import android.content.Context
import android.util.Log
import com.fendavio.app.room.AppDatabase
import com.fendavio.app.tasks.ReportUploadTask
import com.fendavio.infrastructure.Database
import com.fendavio.infrastructure.protocol.GeolocationType
import com.fendavio.realm.dbmodel.Geolocation
import com.fendavio.realm.dbmodel.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.work.ExistingWorkPolicy
import unnamed.BearingEntity
import unnamed.enqueueWorker

class LocationRepository(
    private val context: Context,
    private val mDatabase: Database
) {
    private val roomDb = AppDatabase(context)
    /**
     * `SupervisorJob` keeps the scope alive when one launched insert fails, so later calls still
     * run; IO suits the blocking Realm and Room calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun triggerWorker() {
        enqueueWorker(context, ExistingWorkPolicy.REPLACE)
    }

    /**
     * The bearing uses accuracy 0 and `background` true, with 0.0 for each coordinate when the
     * store has no saved coordinates.
     */
    fun addBearingFromStore(storeId: Long, type: GeolocationType, ntp: Long) {
        scope.launch {
            val prefs = roomDb.userDao().currentUser()
            // All store fields are read inside `use`, before the Realm instance is closed.
            val bearing = mDatabase.getRealmInstance().use { realm ->
                val store = realm.where(Store::class.java).equalTo("id", storeId).findFirst()
                if (store != null) {
                    val coords = store.coordinates
                    BearingEntity(
                        type = type,
                        posId = store.posId,
                        accuracy = 0.0f,
                        cheated = false,
                        background = true,
                        date = ntp,
                        longitude = coords?.longitude ?: 0.0,
                        latitude = coords?.latitude ?: 0.0,
                        userId = prefs.id
                    )
                } else null
            }

            if (bearing != null) {
                roomDb.bearingDao().insert(bearing)
                triggerWorker()
            }
        }
    }

    /**
     * Throws if type, date, longitude or latitude is null, or if `valueOf` finds no
     * `GeolocationType` with that name; otherwise returns the same geolocation it was given.
     */
    suspend fun addForStore(storeId: Long, geolocation: Geolocation): Geolocation = withContext(Dispatchers.IO) {
        val prefs = roomDb.userDao().currentUser()

        Log.d(LOG_TAG, "LOCATION ACCEPTED, STORE: $storeId, LOCATION: ${geolocation.date}, TYPE: ${geolocation.type}")

        // Set inside the transaction when the store exists
        var posId: Long? = null
        // The reports a check-out finishes, stamped by updateStoreGeoInfo; queued for upload below
        var finished: List<String> = emptyList()

        mDatabase.getRealmInstance().use { realm ->
            realm.executeTransaction {
                val store = it.where(Store::class.java).equalTo("id", storeId).findFirst()
                posId = store?.posId
                // The geolocation is stored even when no store matches; only the store-linked
                // updates below are skipped then.
                it.copyToRealm(geolocation)
                store?.updateStoreGeoInfo(GeolocationType.valueOf(geolocation.type!!), geolocation.date!!.toLong())
                store?.geolocations?.add(geolocation)
                // Only check-outs collect the guids of today's unuploaded reports; any other type
                // leaves the list empty.
                if (geolocation.type == GeolocationType.checkOut.name) finished = store?.getTodayNotUploadedReports()?.map { r -> r.guid }.orEmpty()
            }
        }
        // Uploads are queued only after the transaction has committed and the instance is closed.
        finished.forEach { ReportUploadTask.enqueue(context, it) }

        // This is a local copy because the `posId` var is captured by the lambda and cannot be
        // smart-cast.
        val storePosId = posId
        if (storePosId != null) {
            val bearing = BearingEntity(
                type = GeolocationType.valueOf(geolocation.type!!),
                posId = storePosId,
                accuracy = geolocation.accuracy ?: 0.0f,
                cheated = geolocation.isCheated,
                background = false,
                date = geolocation.date!!.toLong(),
                longitude = geolocation.longitude!!.toDouble(),
                latitude = geolocation.latitude!!.toDouble(),
                userId = prefs.id
            )
            roomDb.bearingDao().insert(bearing)
            triggerWorker()
        }

        geolocation
    }

    companion object {
        private const val LOG_TAG = "LocationRepository"
    }
}
