package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fendavio.app.R

/** The hub's CHECK chore going to the SKU tasks (no full AI check for the report) for the report with this guid. */
class ReportHubRouteAlt(val reportGuid: String) : NavDirections {
    override val actionId: Int = R.id.action_reportHubFragment_to_reportSkuTaskFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("reportGuid", reportGuid) }
}
