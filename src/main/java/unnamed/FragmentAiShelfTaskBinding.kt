/*
 * Inflates fragment_ai_shelf_task and keeps its CoordinatorLayout root and nine child views as
 * fields, so the screen reaches each view without looking it up again. inflate builds the view
 * tree, resolves every child by id through find and passes the results to the constructor in
 * parameter order; getRoot hands back the root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.fendavio.app.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton

/** The views of fragment_ai_shelf_task that AiShelfTaskFragment binds. */
class FragmentAiShelfTaskBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val panel: AppBarLayout,
    @JvmField val newSessionButton: MaterialButton,
    @JvmField val pickPhotoButton: MaterialButton,
    @JvmField val addPhotoButton: MaterialButton,
    @JvmField val statusText: TextView,
    @JvmField val resultLayer: LinearLayout,
    @JvmField val shelfPhoto: ImageView,
    @JvmField val resultText: TextView,
    @JvmField val skuList: RecyclerView
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * Searches root's descendants for the id; a null result throws a NullPointerException
         * naming the id's resource, so a layout that lacks any of the nine views fails here, at
         * inflation, rather than at first use.
         */
        private fun <T : View> find(root: View, id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentAiShelfTaskBinding {
            // attachToRoot is false: the container only lends its layout parameters, and the root
            // comes back unattached.
            val root = inflater.inflate(R.layout.fragment_ai_shelf_task, container, false)
            // The cast requires the layout's top view to be a CoordinatorLayout, and the lookups
            // must follow the constructor's parameter order.
            return FragmentAiShelfTaskBinding(
                root as CoordinatorLayout,
                find(root, R.id.panel),
                find(root, R.id.new_session_button),
                find(root, R.id.pick_photo_button),
                find(root, R.id.add_photo_button),
                find(root, R.id.status_text),
                find(root, R.id.result_layer),
                find(root, R.id.shelf_photo),
                find(root, R.id.result_text),
                find(root, R.id.sku_list)
            )
        }
    }
}
