package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.app.nextgen.uimodel.SmartMerchUploadStatus
import com.fendavio.infrastructure.protocol.ProtocolConnection
import com.fendavio.infrastructure.protocol.SmartMerchMobileRequest
import com.fendavio.realm.dbmodel.Report
import com.fendavio.realm.dbmodel.SmartMerchTask
import com.fendavio.realm.dbmodel.User
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The SmartMerch tasks of the report reportKey (ReportSmartMerchTasksFragment): the report, the
 * photo directory of each task (ReportPhotoManager.getImageDirectory) and the upload of their
 * photos to /json/2.0/smartmerch/upload, whose progress uploadStatus tells. Built by
 * ViewModelFactory with the signed-in user.
 */
class SmartMerchTasksViewModel(val currentUser: User, val reportKey: String) : ViewModel() {
    private val services = FendavioApplication.instance.appServices
    private val realm: Realm = Realm.getDefaultInstance()

    val photoManager: ReportPhotoManager = services.reportPhotoManager
    val reportSyncService: ReportSyncService = services.reportSyncService

    val report: Report = realm.where(Report::class.java).equalTo("guid", reportKey).findFirst()!!

    /** The report, pushed by the fragment once its view exists. */
    val reportData = MutableLiveData<Report>()

    val uploadStatus = MutableLiveData<SmartMerchUploadStatus>()
    val statusEvent: LiveData<SmartMerchUploadStatus> get() = uploadStatus

    /** The running upload, disposed by the progress dialog's cancel button. */
    var subscription: Disposable? = null

    /** True while an upload of this report's photos runs. */
    fun isBusy(report: Report): Boolean = report.guid == reportKey && subscription?.isDisposed == false

    /** The tasks' photos may be taken while the report can be worked on (the hub's rule). */
    fun isEditable(): Boolean = !reportSyncService.isCheckInBlocked(report)

    fun taskDirectory(task: SmartMerchTask): File =
        photoManager.getImageDirectory(reportKey, task.taskId.toString())

    /**
     * Every task needs at least one photo, else the status is the no-photos error. The tasks'
     * directories are uploaded one request each, off the main thread; the status goes Uploading,
     * then Success (the tasks marked completed) or the upload error.
     */
    fun upload() {
        for (task in report.smartMerchTasks) {
            val files = taskDirectory(task).listFiles()
            if (files == null || files.isEmpty()) {
                uploadStatus.value = SmartMerchUploadStatus.Error(R.string.smart_merch_no_photos)
                return
            }
        }
        // Insertion order follows the task order.
        val directoryMap = LinkedHashMap<File, Long>()
        for (task in report.smartMerchTasks) {
            directoryMap[taskDirectory(task)] = task.taskId
        }
        val requests = report.smartMerchTasks.associate { task ->
            task.taskId to SmartMerchMobileRequest(report.store.id, report.contract.id, task.taskId, task.rerunTimes > 0)
        }
        val api: ProtocolConnection = services.serverClient.api()
        subscription = Observable.fromIterable(directoryMap.keys)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe { uploadStatus.postValue(SmartMerchUploadStatus.Uploading(R.string.smart_merch_photos_uploaded)) }
            .map { directory: File -> directory to (directory.listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList()) }
            // One directory's request after the other.
            .concatMapCompletable({ entry: Pair<File, List<File>> ->
                val parts = entry.second.map { file: File ->
                    MultipartBody.Part.createFormData("files", file.name, file.asRequestBody("image/jpeg".toMediaType()))
                }
                api.uploadSMPhotos(requests.getValue(directoryMap.getValue(entry.first)), parts)
            }, 2)
            .andThen(Completable.fromAction { markCompleted(directoryMap.values) })
            .subscribe({
                uploadStatus.postValue(SmartMerchUploadStatus.Success(R.string.smart_merch_photos_uploaded))
            }, { error: Throwable ->
                error.printStackTrace()
                uploadStatus.postValue(SmartMerchUploadStatus.Error(R.string.smart_merch_photos_upload_err))
            })
    }

    /** Stops a running upload; the status tells it was cancelled. */
    fun cancelUpload() {
        subscription?.dispose()
        uploadStatus.value = SmartMerchUploadStatus.Cancelled(R.string.smart_merch_photos_upload_cancelled)
    }

    private fun markCompleted(taskIds: Collection<Long>) {
        Realm.getDefaultInstance().use { r ->
            r.executeTransaction {
                val stored = r.where(Report::class.java).equalTo("guid", reportKey).findFirst() ?: return@executeTransaction
                for (task in stored.smartMerchTasks) {
                    if (task.taskId in taskIds) task.completed = true
                }
            }
        }
    }

    override fun onCleared() {
        subscription?.dispose()
        realm.close()
    }
}
