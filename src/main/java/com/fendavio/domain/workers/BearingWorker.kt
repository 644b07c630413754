/*
 * Sends the signed-in user's locally stored bearings to the server and removes each stored row
 * once its upload returns. Each entity is first copied into a Bearing with its point, geolocation
 * and photo.
 */
package com.fendavio.domain.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.fendavio.app.room.AppDatabase
import com.fendavio.infrastructure.protocol.Bearing
import com.fendavio.infrastructure.protocol.Coordinates
import com.fendavio.infrastructure.protocol.DateMsk
import com.fendavio.infrastructure.protocol.Geolocation
import com.fendavio.infrastructure.protocol.Pos
import unnamed.SessionManager
import unnamed.ServerClient
import com.fendavio.utils.errors.ServerException
import java.util.Date

class BearingWorker(appContext: Context,
                    workerParams: WorkerParameters,
                    private val database: AppDatabase,
                    private val userService: SessionManager,
                    private val protocolService: ServerClient
) :
    CoroutineWorker(appContext, workerParams)
{
    override suspend fun doWork(): Result {
        // With nobody signed in there is nothing to send, and returning success keeps WorkManager
        // from retrying.
        val user = userService.user
            ?: return Result.success()

        val bearingDao = database.bearingDao()
        val bearings = bearingDao.findByUser(user.id)
        try {
            // Upload comes before delete, so a row goes only after its upload call returned. With
            // three rows where the second upload throws an IOException, the first row is gone and
            // two remain for the retry.
            bearings.forEach { bearingEntity ->
                val bearing = Bearing(
                    bearingEntity.id
                 )
                val pos = Pos()
                pos.id = bearingEntity.posId
                bearing.pos = pos

                val geolocation = Geolocation()
                geolocation.coordinates = Coordinates(
                    latitude = bearingEntity.latitude,
                    longitude = bearingEntity.longitude,
                )
                geolocation.accuracy = bearingEntity.accuracy
                // The stored date is passed as milliseconds to Date, then converted by
                // DateMsk.fromUtc.
                geolocation.date = DateMsk.fromUtc(Date(bearingEntity.date))
                geolocation.type = bearingEntity.type
                geolocation.isCheated = bearingEntity.cheated
                bearing.photo = bearingEntity.photo
                bearing.geolocation = geolocation
                protocolService.connect().createBearing(bearing)
                bearingDao.delete(bearingEntity)
            }
        }
        catch (ex: Exception){
            // A ServerException ends the run as success, so it is not retried; the rows not yet
            // sent stay stored for a later run.
            return if(ex !is ServerException) {
                // WorkManager will apply exponential backoff and try again later
                Result.retry()
            } else {
                Result.success()
            }
        }
        return Result.success()
    }
}
