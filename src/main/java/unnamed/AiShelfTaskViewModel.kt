package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fendavio.app.FendavioApplication
import com.fendavio.realm.dbmodel.Report
import io.realm.Realm

/**
 * The report (saved "reportGuid") whose shelf AiShelfTaskFragment checks. Like the SKU list's
 * (SkuListViewModel.isManaged), the check is read-only once the report's revision has expired. The
 * realm opened here is closed in onCleared.
 */
class AiShelfTaskViewModel(savedState: SavedStateHandle) : ViewModel() {
    private val realm: Realm = Realm.getDefaultInstance()

    @JvmField
    val report: Report = ReportSyncService.findReportByGuid(realm, savedState.get<String>("reportGuid"))

    @JvmField
    val readOnly: Boolean = FendavioApplication.instance.appServices.reportSyncService.isRevisionExpired(report)

    /** The server ids of the report's SKUs, in list order: the ones a shelf photo may show. */
    fun getRecognizedSkus(): LinkedHashSet<Long> {
        val ids = LinkedHashSet<Long>()
        for (sku in report.skuList) {
            ids.add(sku.serverId)
        }
        return ids
    }

    override fun onCleared() {
        realm.close()
    }
}
