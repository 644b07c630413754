/*
 * Gives typed access to the chore_select layout's contract comment, notice image and task list.
 * inflate creates the view detached and may add it to parent itself, then hands it to bind, which
 * casts the root and finds each child.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fendavio.app.R

/** View binding of the report hub (chore_select): the contract comment, the ready mark and the chores. */
class ChoreSelectBinding(
    private val rootView: LinearLayout,
    val contractComment: EditText,
    val noticeImage: ImageView,
    val tasksList: RecyclerView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /** Like a generated view binding, a missing view fails with its resource name. */
        private fun <T : View> requireChild(root: View, id: Int): T =
            root.findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChoreSelectBinding {
            val root = inflater.inflate(R.layout.chore_select, parent, false)
            if (attachToParent) {
                // A null parent adds nothing, yet a binding is still returned.
                parent?.addView(root)
            }
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ChoreSelectBinding {
            // The root cast fails first with ClassCastException. The children are then looked up
            // in order, so the NullPointerException names the first missing one.
            return ChoreSelectBinding(
                root as LinearLayout,
                requireChild<EditText>(root, R.id.contract_comment),
                requireChild<ImageView>(root, R.id.notice_image),
                requireChild<RecyclerView>(root, R.id.tasks_list)
            )
        }
    }
}
