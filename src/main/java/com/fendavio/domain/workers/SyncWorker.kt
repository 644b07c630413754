package com.fendavio.domain.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.fendavio.app.FendavioApplication
import com.fendavio.app.tasks.TaskErrors
import com.fendavio.app.tasks.TaskStatus
import com.fendavio.infrastructure.persistence.PayrollRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SessionManager
import unnamed.MobileModelSync
import unnamed.RouteFetchTask
import unnamed.SyncTask
import unnamed.SyncTaskType
import unnamed.TaggedHolder

/**
 * The sync run that the sync screen starts ("global_sync"): each task kind the screen lists runs
 * in turn through the class that does its work. Its progress tells the screen the task that runs
 * (CURRENT_TASK), the one that ended (TASK_COMPLETED with TASK_STATUS and TASK_ERROR_CODE) and the
 * news text (NEWS_TEXT); its output tells whether an update was found (UPDATE_FOUND) and
 * holds the news text too.
 */
class SyncWorker(appContext: Context,
                 workerParams: WorkerParameters,
                 private val userService: SessionManager,
                 private val payrollRepository: PayrollRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The repository calls run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            when {
                userService.user != null -> {
                    val news = loadNews()
                    var updateFound = false
                    var failed = false
                    // Each task's end, in the output too: the screen sees the progress through
                    // LiveData, which keeps only the latest value, so a quick run's rows are set
                    // from these once the work has ended.
                    val ends = mutableListOf<Pair<String, Any?>>()
                    for (type in TASKS) {
                        setProgress(progressOf(news, CURRENT_TASK to type.name))
                        val task = runTask(SyncTask(type))
                        // A verified update package is the update check's result.
                        if (type == SyncTaskType.UPDATE_CHECK && task.status == TaskStatus.OK && task.result != null) {
                            updateFound = true
                        }
                        if (task.status == TaskStatus.ERROR) {
                            failed = true
                        }
                        ends += endStatusKey(type) to task.status.name
                        ends += endErrorKey(type) to (task.error?.name ?: "")
                        setProgress(
                            progressOf(
                                news,
                                TASK_COMPLETED to type.name,
                                TASK_STATUS to task.status.name,
                                TASK_ERROR_CODE to (task.error?.name ?: ""),
                            )
                        )
                    }
                    // A failed task fails the run; the other tasks have still run.
                    val output = workDataOf(UPDATE_FOUND to updateFound, NEWS_TEXT to news, *ends.toTypedArray())
                    if (failed) Result.failure(output) else Result.success(output)
                }
                else -> Result.success()
            }
        }

    }

    /**
     * The running task's row: OK or ERROR with the cause's code; nothing is thrown.
     */
    private suspend fun runTask(task: SyncTask): SyncTask {
        return when (task.type) {
            SyncTaskType.UPDATE_CHECK -> {
                TaggedHolder(task, 0).verifyUpdate()
                task
            }
            SyncTaskType.TIME_RECEIVE -> TaggedHolder(task, 20).loadClock()
            SyncTaskType.TODAY_ROUTE -> RouteFetchTask(task, 1).execute()
            SyncTaskType.EASY_MERCH_ROUTE -> RouteFetchTask(task, 0).execute()
            SyncTaskType.MOBILE_MODELS -> MobileModelSync.syncMobileModels(task)
            else -> {
                task.status = TaskStatus.RUNNING
                try {
                    when (task.type) {
                        // Reports whose day has passed are removed (StaleDataRemoveTask's work);
                        // the result is how many.
                        SyncTaskType.REMOVE_EXPIRED -> task.result = FendavioApplication.self.services
                            .getReportService().removeExpiredReports().blockingLast(0).toString()
                        SyncTaskType.PAYOUTS -> payrollRepository.synchronize()
                        // Courses, their attachments and the signed-in user's results, in turn
                        SyncTaskType.COURSES_DOWNLOAD -> {
                            val education = FendavioApplication.self.services.educationService
                            education.download()
                                .flatMap { course -> FendavioApplication.self.services.attachmentService.downloadAll(course) }
                                .toList().toObservable()
                                .concatMap { education.certificates(education.currentUser) }
                                // blockingAwait throws a failure here, so the task ends as ERROR
                                // below (blockingSubscribe() handed it to the thread's uncaught
                                // exception handler, where Crashlytics ends the app)
                                .ignoreElements().blockingAwait()
                        }
                        else -> {}
                    }
                    task.status = TaskStatus.OK
                } catch (e: Throwable) {
                    e.printStackTrace()
                    task.status = TaskStatus.ERROR
                    task.error = TaskErrors.getErrorCode(e)
                }
                task
            }
        }
    }

    /**
     * The news of /json/projects/news, one item a paragraph; null when the server has none or
     * can't be reached, so the banner stays as it is.
     */
    private fun loadNews(): String? {
        return try {
            val response = FendavioApplication.instance.appServices.serverClient.getApi().mobileNews().execute()
            response.body()?.mapNotNull { it.text }?.filter { it.isNotBlank() }?.joinToString("\n\n")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun progressOf(news: String?, vararg pairs: Pair<String, Any?>): Data {
        val builder = Data.Builder()
        if (news != null) {
            builder.putString(NEWS_TEXT, news)
        }
        for ((key, value) in pairs) {
            builder.putString(key, value as String?)
        }
        return builder.build()
    }

    companion object {
        const val CURRENT_TASK = "CURRENT_TASK"
        const val TASK_COMPLETED = "TASK_COMPLETED"
        const val TASK_STATUS = "TASK_STATUS"
        const val TASK_ERROR_CODE = "TASK_ERROR_CODE"
        const val NEWS_TEXT = "NEWS_TEXT"
        const val UPDATE_FOUND = "UPDATE_FOUND"

        /** The output key of a task's end status (TASK_STATUS_ and the task's name). */
        @JvmStatic
        fun endStatusKey(type: SyncTaskType) = TASK_STATUS + "_" + type.name

        /** The output key of a task's error code, empty for none (TASK_ERROR_CODE_ and the task's name). */
        @JvmStatic
        fun endErrorKey(type: SyncTaskType) = TASK_ERROR_CODE + "_" + type.name

        /**
         * The screen's rows, in the order the screen lists them.
         */
        val TASKS = listOf(
            SyncTaskType.UPDATE_CHECK,
            SyncTaskType.TIME_RECEIVE,
            SyncTaskType.REMOVE_EXPIRED,
            SyncTaskType.TODAY_ROUTE,
            SyncTaskType.EASY_MERCH_ROUTE,
            SyncTaskType.PAYOUTS,
            SyncTaskType.MOBILE_MODELS,
            SyncTaskType.COURSES_DOWNLOAD,
        )
    }
}
