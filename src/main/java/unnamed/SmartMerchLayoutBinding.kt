package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * View binding of smart_merch_layout (ReportSmartMerchTasksFragment): the tasks list and the
 * upload button.
 */
class SmartMerchLayoutBinding(
    val root: ConstraintLayout,
    val recycler: RecyclerView,
    val button: MaterialButton
)
