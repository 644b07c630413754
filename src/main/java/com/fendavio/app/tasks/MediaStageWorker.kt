package com.fendavio.app.tasks

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.fendavio.app.FendavioApplication
import com.fendavio.app.room.AppDatabase
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody.Part.Companion.createFormData
import okhttp3.RequestBody.Companion.asRequestBody
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import unnamed.StagedMedia
import java.io.File

/**
 * MediaStageWorker uploads the file at the given path to the server
 * and records its etag as staged
 */
class MediaStageWorker(appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) {
    companion object {
        /**
         * Every upload is sent as image/jpeg, whatever the file's extension.
         */
        val jpegMediaType = "image/jpeg".toMediaType()

        /** The unique work name of the staging job of one etag. */
        @JvmStatic
        fun uniqueWorkName(etag: String): String = "media_stage_$etag"

        /**
         * Queues the staging of one media file under its etag's unique name; a staging job already
         * queued for the etag is replaced.
         */
        @JvmStatic
        fun enqueue(context: Context, etag: String, path: String) {
            val request = OneTimeWorkRequest.Builder(MediaStageWorker::class.java)
                .setInputData(workDataOf("etag" to etag, "path" to path))
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(uniqueWorkName(etag), ExistingWorkPolicy.REPLACE, request)
        }
    }

    /**
     * A missing key becomes "", which the blank check in doWork turns into a failure with no
     * retry.
     */
    private val etag = inputData.getString("etag")?:""
    private val path = inputData.getString("path")?:""

    private val protocolConnection= FendavioApplication.instance.appServices.serverClient.connect()

    override suspend fun doWork(): Result {
        if (etag.isBlank() || path.isBlank()) {
            return Result.failure()
        }

        val dao =
            AppDatabase(applicationContext).stagedMediaDao()

        // An already staged etag returns success, so a duplicate enqueue never uploads twice.
        if (dao.isStaged(etag)) {
            return Result.success()
        }

        val file = File(path)

        // Returns success rather than failure, so nothing is retried and the etag stays unstaged.
        if (file.exists().not() || file.length() == 0L){
            // file is missing or empty
            return Result.success()
        }

        try {
            val fileName = file.name
            val filePart = createFormData(
                "file",
                fileName,
                file.asRequestBody(jpegMediaType)
            )

            protocolConnection.stageReportMedia(etag, filePart)

            // This is recorded only after the upload returns; if the insert throws, the retry
            // uploads the same etag again.
            dao.insert(StagedMedia(System.currentTimeMillis(), etag))

            Log.d("MediaStageWorker", "Staged $etag")

            return Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // runAttemptCount starts at 0, so there are at most five retries, six attempts in all.
            return if (runAttemptCount < 5) {
                // exponential backoff implemented by WorkManager
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }
}
