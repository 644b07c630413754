package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fendavio.app.R

/** The hub's CHECK chore going to the AI shelf check (the report asks for a full check and its contract's models are installed) for the report with this guid. */
class ReportHubRouteCheck(val reportGuid: String) : NavDirections {
    override val actionId: Int = R.id.action_reportHubFragment_to_aiShelfTaskFragment

    override val arguments: Bundle
        get() = Bundle().apply { putString("reportGuid", reportGuid) }
}
