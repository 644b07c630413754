package unnamed

import androidx.lifecycle.ViewModel
import com.fendavio.app.FendavioApplication
import com.fendavio.app.nextgen.uimodel.MediaItem
import com.fendavio.app.nextgen.uimodel.MediaType
import com.fendavio.realm.dbmodel.Report
import com.fendavio.realm.dbmodel.User
import io.realm.Realm
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The media catalogue of one report: its photos, its planograms or the attachments of its tasks,
 * as mediaType says. Photos can be deleted while the report is still editable (its check-in not
 * blocked); the list is read again after every deletion.
 */
class MediaCatalogViewModel(
    val currentUser: User?,
    val reportKey: String,
    val mediaType: MediaType
) : ViewModel() {

    private val reportSyncService = FendavioApplication.instance.appServices.reportSyncService

    private val _items = MutableStateFlow<List<MediaItem>>(emptyList())

    /** The catalogue's items in the report's order; empty until the first load. */
    val items: StateFlow<List<MediaItem>> = _items.asStateFlow()

    init {
        reload()
    }

    fun reload() {
        Realm.getDefaultInstance().use { realm ->
            val report = realm.where(Report::class.java).equalTo("guid", reportKey).findFirst()
            _items.value = if (report == null) emptyList() else itemsOf(report)
        }
    }

    private fun itemsOf(report: Report): List<MediaItem> = when (mediaType) {
        // A report whose check-in is blocked (uploaded, on the server, expired) is read only.
        MediaType.PHOTO -> {
            val deletable = !reportSyncService.isCheckInBlocked(report)
            report.mediaList.filter { it.path != null }.map { MediaItem.Photo(it, deletable) }
        }
        // Planograms with the same url show once.
        MediaType.ATTACHMENT_PLANOGRAM ->
            report.planograms.filter { it.url != null }.map { MediaItem.ReportPlanogram(it) }.distinct()
        // The attachments of the report's SKUs and of the SKUs its values name show once each,
        // then the attachments of the values without a SKU.
        MediaType.ATTACHMENT_TASK -> {
            val skus = (report.skuList + report.reportValues.mapNotNull { it.sku })
                .filter { it.hasAttachment() && it.attachement?.url != null }
                .map { MediaItem.SkuPlanogram(it) }
                .distinct()
            val values = report.reportValues
                .filter { it.sku == null && it.attachement?.url != null }
                .map { MediaItem.TaskPlaogram(it) }
                .distinct()
            skus + values
        }
    }

    /**
     * Deletes the photo with this etag from the report's values, SKUs and the report, and its file
     * from the device (ReportSyncService.deleteReportMedia), then reloads the list. An unknown etag
     * only reloads.
     */
    fun deletePhoto(etag: String) {
        reportSyncService.deleteReportMedia(reportKey, etag)
        reload()
    }
}
