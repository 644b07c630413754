package unnamed

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of a screen that is one list in a ConstraintLayout (fragment_notifications). */
class RecyclerViewScrollerBinding(
    private val rootView: ConstraintLayout,
    val recyclerView: RecyclerView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
