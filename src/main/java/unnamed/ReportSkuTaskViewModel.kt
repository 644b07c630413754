package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fendavio.app.FendavioApplication
import com.fendavio.app.nextgen.uimodel.TaskCategory
import com.fendavio.realm.dbmodel.Report
import com.fendavio.realm.dbmodel.Sku
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmList

/**
 * The SKUs of the report named by the saved "reportGuid", grouped under headers by the field the
 * category spinner picks (uimodel.TaskCategory: category, group, brand, package, placement; any
 * other choice puts every SKU under one "goods" header). The report is read-only when its check-in
 * blocks the workflow (ReportSyncService.isCheckInBlocked, the hub's rule). skuItems holds the
 * headers (String) and SKUs (Sku) in list order; taskValues follows every change of the SKUs'
 * values, so the rows show what was stored. The realm opened here is closed in onCleared.
 */
class ReportSkuTaskViewModel(savedState: SavedStateHandle) : ViewModel() {
    private val realm: Realm = Realm.getDefaultInstance()
    val report: Report = ReportSyncService.findReportByGuid(realm, savedState.get<String>("reportGuid"))
    val taskRepository: ReportSyncService = FendavioApplication.instance.appServices.reportSyncService
    val isReadOnly: Boolean = taskRepository.isCheckInBlocked(report)

    private val _taskCategory = MutableLiveData<TaskCategory>()
    val taskCategory: LiveData<TaskCategory> = _taskCategory
    private val _skuItems = MutableLiveData<List<Any>>()
    val skuItems: LiveData<List<Any>> = _skuItems
    private val _taskValues = MutableLiveData<List<Sku>>()
    val taskValues: LiveData<List<Sku>> = _taskValues

    var recognizedSkuIds: Set<Long> = emptySet()
        private set

    private val skusListener = RealmChangeListener<RealmList<Sku>> { _taskValues.value = report.skuList.toList() }

    init {
        report.skuList.addChangeListener(skusListener)
    }

    /** The server ids of the report's SKUs: the ones a shelf photo is expected to show. */
    fun expectedSkuIds(): Set<Long> = report.skuList.map { it.serverId }.toSet()

    /** The spinner's position, as an index into uimodel.TaskCategory. */
    fun setTaskCategory(position: Int) {
        val category = TaskCategory.getTaskById(position)
        _taskCategory.value = category
        _skuItems.value = group(category)
    }

    /** The SKUs the shelf photos of the session recognized (empty when none or none applied). */
    fun setRecognizedSkuIds(ids: Set<Long>) {
        recognizedSkuIds = ids
    }

    private fun group(category: TaskCategory): List<Any> {
        val skus = report.skuList.sortedBy { it.name }
        val field: ((Sku) -> String?)? = when (category) {
            TaskCategory.Category -> { sku -> sku.category }
            TaskCategory.Group -> { sku -> sku.group }
            TaskCategory.Brand -> { sku -> sku.brand }
            TaskCategory.Package -> { sku -> sku.skuPackage }
            TaskCategory.Place -> { sku -> sku.placement }
            else -> null
        }
        val goods = FendavioApplication.instance.getString(com.fendavio.app.R.string.goods)
        val out = ArrayList<Any>()
        if (field == null) {
            if (skus.isNotEmpty()) {
                out.add(goods)
                out.addAll(skus)
            }
            return out
        }
        // One header per distinct value, in the order of the sorted SKUs; SKUs without the field
        // go under a trailing goods header.
        skus.filter { field(it) != null }.groupBy { field(it)!! }.forEach { (title, group) ->
            out.add(title)
            out.addAll(group)
        }
        val rest = skus.filter { field(it) == null }
        if (rest.isNotEmpty()) {
            out.add(goods)
            out.addAll(rest)
        }
        return out
    }

    override fun onCleared() {
        report.skuList.removeChangeListener(skusListener)
        realm.close()
    }
}
