/*
 * Gives typed access to a chore_item row: its root LinearLayout, which also serves as
 * itemContainer, and its chore_name text. inflate creates the view detached and may add it to
 * parent itself before bind does the cast and the lookup.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.fendavio.app.R

/** View binding of one report hub row (chore_item). */
class ChoreItemBinding(
    private val rootView: LinearLayout,
    val itemContainer: LinearLayout,
    val choreName: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /** Like a generated view binding, a missing view fails with its resource name. */
        private fun <T : View> requireChild(root: View, id: Int): T =
            root.findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChoreItemBinding {
            // Inflating with attachToParent false returns the row itself rather than parent, and
            // bind needs the row.
            val root = inflater.inflate(R.layout.chore_item, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ChoreItemBinding {
            // The same root is passed as both rootView and itemContainer, and a root that is not a
            // LinearLayout throws ClassCastException.
            return ChoreItemBinding(root as LinearLayout, root, requireChild<TextView>(root, R.id.chore_name))
        }
    }
}
