package unnamed

import com.fendavio.infrastructure.protocol.MediaCategory
import com.fendavio.realm.dbmodel.Sku

/** A screen of a report's tasks whose SKU rows open a SKU's photos and hotline (ReportSkuTaskFragment). */
interface ReportTaskScreen {
    fun openSkuMedia(sku: Sku, category: MediaCategory)

    fun openSkuHotline(sku: Sku)
}
