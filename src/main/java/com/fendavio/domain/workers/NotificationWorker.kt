/*
 * Pulls the signed-in user's notifications from the server and stores them as rows for that user.
 * It then clears that user's stored notifications the server no longer returns.
 */
package com.fendavio.domain.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import unnamed.SessionManager
import unnamed.DataStoreHolder
import unnamed.NotificationEntity
import unnamed.ServerClient

class NotificationWorker (appContext: Context, workerParams: WorkerParameters,
                          private val notificationDao: DataStoreHolder,
                          private val protocolService: ServerClient,
                          private val userService: SessionManager
) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            // No signed-in user ends the run as success without a request.
            val user = userService.user ?:
                return Result.success()

            val connect = protocolService.connect()
            val notifications = connect.notifications()

            // The insert is skipped for an empty reply, but the delete below still runs with the
            // empty id list.
            if(notifications.isNotEmpty()){
                notificationDao.insertAll(notifications.map{
                    NotificationEntity(
                        it.uuid,
                        user.id,
                        it.type,
                        it.text,
                        it.reply,
                        false,
                        it.date)
                })
            }

            // Only what the server no longer lists goes; the rows just stored stay.
            notificationDao.deleteForUser(user.id, notifications.map { it.uuid })

            return Result.success()
        } catch (ex: Exception) {
            // Any failure, from the request or from the DAO, is logged and retried by WorkManager,
            // with no attempt limit here.
            Log.e("NotificationWorker", "Error fetching notifications", ex)
            return Result.retry()
        }
    }
}
