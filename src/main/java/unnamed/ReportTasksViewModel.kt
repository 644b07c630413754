package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fendavio.realm.dbmodel.Report
import com.fendavio.realm.dbmodel.ReportValue
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmList

/**
 * The service tasks of the report named by the saved "reportGuid": its values other than the
 * before and after photos, less those a task rule of the report switches off
 * (TaskRuleUtils.hasMatchingRule, the filter the hub's progress uses). The list is published
 * again when an answer changes which values the rules let through; the "done / total" count and
 * the all-done flag follow every change of the values. The realm opened here is closed in
 * onCleared.
 */
class ReportTasksViewModel(savedState: SavedStateHandle) : ViewModel() {
    private val realm: Realm = Realm.getDefaultInstance()
    val report: Report = ReportSyncService.findReportByGuid(realm, savedState.get<String>("reportGuid"))

    private val _categories = MutableLiveData<List<Any>>()
    val categories: LiveData<List<Any>> = _categories
    private val _completedCount = MutableLiveData<String>()
    val completedCount: LiveData<String> = _completedCount
    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = _progress

    private val valuesListener = RealmChangeListener<RealmList<ReportValue>> { refresh() }

    init {
        refresh()
        report.reportValues.addChangeListener(valuesListener)
    }

    private fun refresh() {
        val tasks = report.reportValues.filter { value ->
            !value.isBeforeReport() && !value.isAfterReport() && TaskRuleUtils.hasMatchingRule(value, report)
        }
        // The same values in the same order keep the adapter (and what is being typed in it).
        val shown = _categories.value
        if (shown == null || shown.map { (it as ReportValue).id } != tasks.map { it.id }) {
            _categories.value = tasks
        }
        val valueProgress = ReportSyncService.getValueProgress(report)
        val total = valueProgress.first as Long
        val done = valueProgress.second as Long
        _completedCount.value = "$done / $total"
        _progress.value = done == total
    }

    override fun onCleared() {
        report.reportValues.removeChangeListener(valuesListener)
        realm.close()
    }

}
