/*
 * Uploads one locally stored report, named by the guid in the worker's input data, to the server
 * as a foreground WorkManager job. doWork first runs buildReportModel, which reads the report from
 * Realm and builds either a create model or a patch model, plus a map from media etag to file.
 * uploadMediaFiles then stages each file not yet recorded in the local staged-media table and
 * reports progress through ProgressReporter. After that, createReport or updateReport returns the
 * server id, which statusRepository stores. Errors go to handleFailure, where an HTTP 409 with a
 * numeric body counts as success; all other errors go to retryOrFail, which records the attempt
 * and decides between retry and failure.
 */
package com.fendavio.app.tasks

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.fendavio.app.FendavioApplication
import com.fendavio.app.nextgen.uimodel.CommentType
import com.fendavio.app.room.AppDatabase
import com.fendavio.infrastructure.protocol.DateMsk
import com.fendavio.infrastructure.protocol.TaskCategory
import com.fendavio.infrastructure.webApi.model.ReportCreateAction
import com.fendavio.infrastructure.webApi.model.ReportCreateCustomValue
import com.fendavio.infrastructure.webApi.model.ReportCreateGeolocation
import com.fendavio.infrastructure.webApi.model.ReportCreateMedia
import com.fendavio.infrastructure.webApi.model.ReportCreateModel
import com.fendavio.infrastructure.webApi.model.ReportCreateSM
import com.fendavio.infrastructure.webApi.model.ReportCreateSkuAction
import com.fendavio.infrastructure.webApi.model.ReportCreateSkuCustomValue
import com.fendavio.infrastructure.webApi.model.ReportItemDTO
import com.fendavio.infrastructure.webApi.model.ReportModel
import com.fendavio.infrastructure.webApi.model.ReportPatchModel
import com.fendavio.infrastructure.webApi.model.ids.ContractId
import com.fendavio.infrastructure.webApi.model.ids.PosId
import com.fendavio.infrastructure.webApi.model.ids.ProjectId
import com.fendavio.infrastructure.webApi.model.ids.ReportId
import com.fendavio.realm.dbmodel.RealmMedia
import com.fendavio.realm.dbmodel.Report
import com.fendavio.realm.dbmodel.ReportValue
import com.fendavio.utils.errors.ServerException

import io.realm.Realm

import java.io.File

import kotlin.coroutines.cancellation.CancellationException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.HttpException

import unnamed.MobileTaskRuleJsonMapper
import unnamed.StagedMedia
import unnamed.TaskRuleUtils

/**
 * Needs the input key report_guid, which enqueue sets; without it the worker fails at once.
 */
class ReportUploadTask(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        private val TAG = ReportUploadTask::class.java.simpleName
        /**
         * Every staged file is sent with this media type, whatever its extension.
         */
        private val MEDIA_TYPE_JPEG = "image/jpeg".toMediaType()

        /**
         * Queues the upload of one report under a unique name per guid; a report already queued
         * keeps its pending run.
         */
        @JvmStatic
        fun enqueue(context: Context, reportGuid: String) {
            val request = OneTimeWorkRequest.Builder(ReportUploadTask::class.java)
                .setInputData(workDataOf("report_guid" to reportGuid))
                .build()
            // The request sets no constraints or backoff, so Result.retry() uses WorkManager's
            // default backoff policy.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "report_upload_$reportGuid",
                ExistingWorkPolicy.KEEP,
                request
            )
        }
    }

    /**
     * A missing key becomes an empty string, which doWork rejects with Result.failure() before any
     * other work.
     */
    private val reportGuid: String = inputData.getString("report_guid") ?: ""
    /**
     * Used only through buildDebugInfo, whose text becomes the techInfo of either model.
     */
    private val reportRepository = FendavioApplication.instance.appServices.debugInfoReporter
    /**
     * Receives the per-attempt error message in retryOrFail and the server id through markUploaded
     * on success.
     */
    private val statusRepository = FendavioApplication.instance.appServices.reportSyncService.reportRepository
    /**
     * Obtained once when the worker is constructed, then used for every staging call and for the
     * final create or update call of this run.
     */
    private val protocolConnection = FendavioApplication.instance.appServices.serverClient.connect()

    /**
     * True when TaskRuleUtils finds no matching rule for the value in this report. Outdated values
     * are still sent, but with fields blanked, and media whose linked values are all outdated are
     * left out.
     */
    private fun isValueOutdated(report: Report, value: ReportValue): Boolean {
        return !TaskRuleUtils.hasMatchingRule(value, report)
    }

    // Foreground notification shown while the report is uploading
    private fun createForegroundInfo(): ForegroundInfo {
        // The channel is created only on the first call, because of the null check below; later
        // calls reuse it.
        val CHANNEL_ID = "report_upload"
        // The id is fixed, so uploads of different guids running at once post under the same
        // notification id.
        val notificationId = 778899

        // Notification channels exist only from API 26, so older versions skip creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Загрузка отчётов", NotificationManager.IMPORTANCE_LOW)
                )
            }
        }

        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setContentTitle("Загрузка отчёта")
            .setContentText("Отчёт отправляется на сервер")
            .setSmallIcon(android.R.drawable.stat_sys_upload)
            .setOngoing(true)
            .build()

        // The constructor that takes a foreground service type exists only from API 29; older
        // versions use the two-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(notificationId, notification)
        }
    }

    /**
     * Shared end point of every error path in handleFailure. It clears the progress for the guid,
     * stores a message, and chooses between retry and failure by run count.
     */
    private fun retryOrFail(
        guid: String,
        reason: String
    ): Result {

        // Reset progress
        ProgressReporter.remove(guid)

        // runAttemptCount starts at 0, so the first run stores attempt number 1.
        statusRepository.setErrorMessage(
            guid,
            "Попытка: ${runAttemptCount + 1}\n$reason"
        )

        // Runs with counts 0, 1 and 2 retry, and the run with count 3 fails, so a report gets at
        // most four runs.
        return if (runAttemptCount < 3) {
            Log.d(TAG, "Retrying upload for $guid...")
            Result.retry()
        } else {
            Log.e(TAG, "Max retries reached for $guid. Failing task.")
            Result.failure()
        }
    }

    /**
     * Exceptions from stageReportMedia are not caught here. They reach the catch in doWork, while
     * files staged earlier stay recorded in the DAO, so a retried run resumes at the first
     * unstaged etag.
     */
    private suspend fun uploadMediaFiles(mediaFiles: Map<String, File>) {
        val total = mediaFiles.size
        val staged = WorkManager.getInstance(applicationContext)
        // The DAO records etags already staged, which lets a later run skip them.
        val dao = AppDatabase(applicationContext).stagedMediaDao()
        // This run stages every file itself, so the separate staging jobs of these etags are
        // cancelled.
        mediaFiles.keys.forEach { staged.cancelUniqueWork(MediaStageWorker.uniqueWorkName(it)) }
        // initial progress
        ProgressReporter.emit(
            reportGuid,
            ProgressReporter.ProgressEvent(
                phase = 1,
                current = 0,
                total = total,
                percent = 0
            )
        )

        // Phase 1 events carry the 1-based file number and the percent. The single phase 2 event
        // after the loop marks that all files are done.
        mediaFiles.entries.forEachIndexed { index, (etag, file) ->
            val currentNumber = index + 1 // 1-based for UI
            // A file recorded as staged is reported at 100% and not sent again.
            val alreadyUploaded = dao.isStaged(etag)
            if (alreadyUploaded) {
                // notify completion immediately
                ProgressReporter.emit(
                    reportGuid,
                    ProgressReporter.ProgressEvent(
                        phase = 1,
                        current = currentNumber,
                        total = total,
                        percent = 100
                    )
                )

                return@forEachIndexed
            }
            // Per-file throttle state, captured and updated by the progress callback below.
            var lastPercent = -1
            var lastEmitTime = 0L
            val rawBody = file.asRequestBody(MEDIA_TYPE_JPEG)
            // Example: 150000 of 600000 bytes gives 150000*100/600000 = 25. A content length of 0
            // or an unknown (negative) length always gives 0.
            val progressBody = ProgressRequestBody(rawBody) { bytes, contentLength ->
                val percent =
                    if (contentLength > 0)
                        (bytes * 100 / contentLength).toInt()
                    else 0
                // Because && binds tighter than ||, a reading of 100 is emitted even within 400 ms
                // of the last event or when it repeats.
                val now = System.currentTimeMillis()
                // Throttling: emit at 100%, otherwise only when the percent
                // changed and at least 400 ms have passed
                val shouldEmit = percent == 100 || percent != lastPercent && (now - lastEmitTime) >= 400 // ms
                if (!shouldEmit) return@ProgressRequestBody
                lastPercent = percent
                lastEmitTime = now
                ProgressReporter.emit(
                    reportGuid,
                    ProgressReporter.ProgressEvent(
                        phase = 1,
                        current = currentNumber,
                        total = total,
                        percent = percent
                    )
                )
            }
            // Form field "file", with the file's own name as the file name.
            val filePart =
                MultipartBody.Part.createFormData(
                    "file",
                    file.name,
                    progressBody
                )
            // Sends the file under its etag. The etag is recorded below only if this call returns
            // without throwing.
            protocolConnection.stageReportMedia(etag, filePart)
            dao.insert(
                StagedMedia(
                    stagedAt = System.currentTimeMillis(),
                    etag = etag
                )
            )
        }

        // upload complete
        ProgressReporter.emit(
            reportGuid,
            ProgressReporter.ProgressEvent(
                phase = 2,
                current = total,
                total = total,
                percent = 100
            )
        )
    }

    private fun buildReportModel(guid: String): Pair<ReportModel, Map<String, File>> {
        // The Realm instance is closed when use returns. A guid with no report makes the !! below
        // throw a NullPointerException, which doWork's catch sends to handleFailure and so to a
        // retry.
        Realm.getDefaultInstance().use { realm ->
            val report = realm.where(Report::class.java).equalTo("guid", guid).findFirst()!!

            // shopClosed is true for every comment type other than ALLOWED.
            val noComment = report.commentType != CommentType.ALLOWED.toString()
            val description = reportRepository.buildDebugInfo()
            val timestampEnd = DateMsk.fromUtc(report.reportDate.toLong())
            // startDate is used when set; otherwise receiveData, which must then be non-null.
            val timestampStart = DateMsk.fromUtc(report.startDate ?: report.receiveData!!)
            // With no lastModified, the end time falls back to the start time.
            val timestampLast = report.lastModified?.let { DateMsk.fromUtc(it.toLong()) } ?: timestampStart
            // Notes are the comment-type label, then the user comment and the contract comment,
            // each on a new line when not blank. Example: label plus user comment "closed" gives
            // "label\nclosed".
            val localComment = StringBuilder(CommentType.convertToRus(applicationContext, report.commentType))
            if (!report.userComment.isNullOrBlank())
                localComment.append("\n").append(report.userComment)
            if (!report.contractComment.isNullOrBlank())
                localComment.append("\n").append(report.contractComment)

            val mediaList = report.mediaList
            // Store media created between the receive date (0 if null) and the checkout date are
            // sent as well.
            val duringReportMediaList = report.store.medias.where().between("created", report.receiveData ?: 0L, report.checkoutDate.toLong()).findAll()
            // The fold keeps the first media for each etag, in the order report media, then store
            // media from the window, then SKU media. Stubs are then removed, and the value rule
            // filters the rest.
            val mediaListTotal = (mediaList + duringReportMediaList + report.skuList.flatMap { it.mediaList })
                .fold(mutableListOf<RealmMedia>()) { acc, m ->
                    if (!acc.any { it.etag == m.etag }) acc += m
                    acc
                }
                .filter { !it.isStub }
                .filter {
                    // Media linked to no value are always kept; otherwise a media is kept if at
                    // least one linked value still has a matching rule.
                    val values = it.reportValues
                    // if references nothing → ALWAYS send
                    if (values.isNullOrEmpty()) return@filter true
                    // if references ANY value → send ONLY if NOT all are outdated
                    values.any { value ->
                        !isValueOutdated(report, value)
                    }
                }
            // Media in this list are described in the model even when their file is missing or
            // empty, although filesMap leaves such files out of staging.
            val reportMediaList = mediaListTotal.map { ReportCreateMedia.mapToModel(it) }
            // Geolocations use the same window as the store media, on their date field.
            val reportGeoList = report.store.geolocations
                .where()
                .between("date", report.receiveData ?: 0L, report.checkoutDate.toLong())
                .findAll()
                .map { ReportCreateGeolocation.mapToModel(it) }

            val reportSkuList = report.skuList.map { sku ->
                val model = ReportItemDTO.mapToModel(sku)
                if (report.isAiFullCheck)
                    // AI full check: send the item with the 2nd to 5th and the 7th fields cleared
                    model.copy(model.component1(), null, null, null, null, model.component6(), null)
                else
                    model
            }
            // outdated values are sent with some of their fields blanked
            val reportCustomList =
                report.reportValues
                    .filter { isDuringReport(it) }
                    .filter { it.sku == null && it.category != TaskCategory.ACTION.ordinal }
                    .map {
                        val model = ReportCreateCustomValue.mapToModel(it)
                        if (isValueOutdated(report, it)) {
                            model.copy(model.component1(), "", null, model.component4(), model.component5(), model.component6(), null)
                        } else
                          model
                    }
            // The four lists split the values in the report window by two tests, SKU present or
            // absent and category ACTION or not, so each such value lands in exactly one list.
            val reportSkuCustomList =
                report.reportValues
                    .filter { isDuringReport(it) }
                    .filter { it.sku != null && it.category != TaskCategory.ACTION.ordinal }
                    .map {
                        val model = ReportCreateSkuCustomValue.mapToModel(it)
                        if (isValueOutdated(report, it)) {
                            model.copy(model.component1(), model.component2(), "", null, model.component5(), model.component6(), model.component7(), null)
                        } else
                            model
                    }
            val reportActionList =
                report.reportValues
                    .filter { isDuringReport(it) }
                    .filter { it.sku == null && it.category == TaskCategory.ACTION.ordinal }
                    .map {
                        val model = ReportCreateAction.mapToModel(it)
                        if (isValueOutdated(report, it))
                            model.copy(model.component1(), null, "", null)
                        else
                            model
                    }
            val reportSkuActionList =
                report.reportValues
                    .filter { isDuringReport(it) }
                    .filter { it.sku != null && it.category == TaskCategory.ACTION.ordinal }
                    .map {
                        val model = ReportCreateSkuAction.mapToModel(it)
                        if (isValueOutdated(report, it))
                            model.copy(model.component1(), model.component2(), null, "", null)
                        else
                            model
                    }
            // The task rules are serialized to JSON and sent only in the create model.
            val smartMerchPATO_idChecker = MobileTaskRuleJsonMapper.toJson(report.taskRules)
            // The sm block is present only for smart-merch reports.
            val sm = if (report.isSmartMerch) ReportCreateSM(report.generateVisitId()) else null
            // A non-revision report is created in full. A revision patches the report with
            // serverId and sends no dates, pos, shopClosed, sm, feedback or rules snapshot.
            val model = if (!report.isRevision) {
                ReportCreateModel(
                    contractId = ContractId(report.contract.id),
                    projectId = ProjectId(report.projectId),
                    posId = PosId(report.store.posId),
                    techInfo = description,
                    date = timestampEnd,
                    start = timestampStart,
                    end = timestampLast,
                    notes = localComment.toString(),
                    customValues = reportCustomList,
                    skuCustomValues = reportSkuCustomList,
                    items = reportSkuList,
                    actions = reportActionList,
                    skuActions = reportSkuActionList,
                    media = reportMediaList,
                    geolocations = reportGeoList,
                    shopClosed = noComment,
                    sm = sm,
                    feedback = report.feedback,
                    taskRulesSnapshot = smartMerchPATO_idChecker
                )
            } else {
                ReportPatchModel(
                    reportId = ReportId(report.serverId),
                    techInfo = description,
                    notes = localComment.toString(),
                    customValues = reportCustomList,
                    skuCustomValues = reportSkuCustomList,
                    items = reportSkuList,
                    actions = reportActionList,
                    skuActions = reportSkuActionList,
                    media = reportMediaList,
                    geolocations = reportGeoList
                )
            }
            // Only media whose file exists and is non-empty are uploaded, one file per etag, taken
            // from the first media with that etag.
            val filesMap =
                mediaListTotal
                    .filter { File(it.path).exists() && File(it.path).length() > 0 }
                    .groupBy { it.etag }
                    .mapValues { (_, list) ->
                        File(list.first().path)
                    }
            return Pair(model, filesMap)
        }
    }

    /**
     * A value belongs to the report only when it is marked neither after nor before it.
     */
    private fun isDuringReport(value: ReportValue): Boolean =
        !value.isAfterReport() && !value.isBeforeReport()

    override suspend fun doWork(): Result {
        // Progress is not touched here, and a blank guid is never retried.
        if (reportGuid.isBlank()) return Result.failure()

        try {
            // setForeground can throw, for example when a foreground service may not start. The
            // upload then continues as ordinary background work.
            setForeground(createForegroundInfo())
        } catch (e: Throwable) {
            // failing to go foreground does not stop the upload
        }
        Log.d(TAG, "Report Upload Started for GUID: $reportGuid (Attempt: $runAttemptCount)")
        try {
            // The Realm read and the model building run before any network call, so a missing
            // report fails before media are staged.
            val (reportModel, mediaFilesMap) = buildReportModel(reportGuid)
            // Both branches stage every media file before the report call, so the server gets the
            // report only after all its files are staged.
            val reportServerId =
                when (reportModel) {
                    is ReportCreateModel -> {
                        uploadMediaFiles(mediaFilesMap)
                        protocolConnection.createReport(
                            reportModel,
                            mutableMapOf()
                        )
                    }
                    is ReportPatchModel -> {
                        uploadMediaFiles(mediaFilesMap)
                        protocolConnection.updateReport(
                            reportModel,
                            mutableMapOf()
                        )
                    }
                    else -> null
                }
            // A null id, which comes only from the else branch, skips this block and ends in
            // failure without retry or message.
            reportServerId?.let {
                // SUCCESS
                statusRepository.markUploaded(reportGuid, it)
                ProgressReporter.remove(reportGuid)
                Log.d(TAG, "Report Uploaded: $it")
                return Result.success()
            }
            return Result.failure()
        } catch (ex: Exception) {
            // Cancellation is rethrown so that a stopped or cancelled work is not turned into a
            // retry.
            if (ex is CancellationException) throw ex
            return handleFailure(ex)
        }
    }
    // HELPER FUNCTIONS
    private fun handleFailure(e: Throwable): Result {
        e.printStackTrace()

        /* ================= HTTP ERROR ================= */
        if (e is HttpException) {

            // Reading the body can throw. The result is then null, and the message falls back to
            // the HTTP code and message.
            val rawError = try {
                e.response()?.errorBody()?.string()
            } catch (ex: Throwable) {
                null
            }

            // 409: the error body may carry the server id of the existing report
            if (e.code() == 409) {
                // Example: a body of " 12345\n" trims to 12345, so the report is marked uploaded
                // with that id. A non-numeric 409 body falls through to retry.
                val serverId =
                    rawError
                        ?.trim()
                        ?.toLongOrNull()

                if (serverId != null) {
                    statusRepository.markUploaded(reportGuid, serverId)
                    ProgressReporter.remove(reportGuid)
                    return Result.success()
                }
            }

            // Any other HTTP error is retryable
            val message = rawError
                ?.takeIf { it.isNotBlank() }
                ?: "HTTP ${e.code()} ${e.message()}"

            // The raw error body, when not blank, becomes the stored message.
            return retryOrFail(reportGuid, message)
        }

        /* ================= SERVER EXCEPTION ================= */
        if (e is ServerException) {
            // ServerException is retried like the HTTP errors, with its message or "Unknown
            // error".
            return retryOrFail(
                reportGuid,
                e.message ?: "Unknown error"
            )
        }

        /* ================= NETWORK / OTHER ================= */
        val message =
            e.message
                ?.takeIf { it.isNotBlank() }
                ?: e.toString()

        // An exception with a null or blank message is stored as its toString text, for example
        // the class name.
        return retryOrFail(reportGuid, message)
    }

    /**
     * Returns the same notification as the one set in doWork, so both paths show one channel and
     * one id.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        return createForegroundInfo()
    }
}
