package unnamed

import com.fendavio.app.nextgen.uimodel.Chore
import com.fendavio.realm.dbmodel.Report

/**
 * What the report hub shows: nothing until ReportChoresViewModel has loaded the report, then the
 * report with the chores that are visible for it.
 */
sealed class ReportHubState {
    object Initial : ReportHubState()

    class Loaded(val report: Report, val chores: List<Chore>) : ReportHubState()
}
