/*
 * Inflates fragment_report_sku_task and keeps its LinearLayout root and sixteen child views as
 * fields, so the screen reaches each view without looking it up again. inflate builds the tree
 * without a parent, resolves each child by id through a local find and passes them to the
 * constructor in parameter order. getRoot returns that same root.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.fendavio.app.R

/** The views of fragment_report_sku_task, the SKU tasks screen. */
class FragmentReportSkuTaskBinding(
    @JvmField val root: LinearLayout,
    @JvmField val categoryPanel: View,
    @JvmField val categorySpinner: Spinner,
    @JvmField val recognitionPanel: View,
    @JvmField val recognitionHint: TextView,
    @JvmField val newSessionButton: Button,
    @JvmField val pickPhotoButton: Button,
    @JvmField val addPhotoButton: Button,
    @JvmField val recognitionProgress: ProgressBar,
    @JvmField val recognitionStatus: View,
    @JvmField val shelfPhoto: ImageView,
    @JvmField val photoThumbnails: LinearLayout,
    @JvmField val statusText: TextView,
    @JvmField val summaryText: TextView,
    @JvmField val lowCoverageText: TextView,
    @JvmField val skuList: RecyclerView,
    @JvmField val loadingProgress: ProgressBar
) : ViewBinding {
    /**
     * The fragment hands this view back as its content; it is the object held in root.
     */
    override fun getRoot(): View = root

    companion object {
        /** Inflated without attaching to the container; a missing view throws with its resource name. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentReportSkuTaskBinding {
            val view = inflater.inflate(R.layout.fragment_report_sku_task, container, false)
            // A local function that closes over view, so every lookup searches the freshly
            // inflated tree. A missing id throws NullPointerException with the id's resource name.
            // T is taken from the constructor parameter at each call, for example Spinner for
            // category_spinner.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast requires the layout's top view to be a LinearLayout. The sixteen lookups
            // run in argument order, so the first missing view stops inflation before the later
            // ones are tried.
            return FragmentReportSkuTaskBinding(
                view as LinearLayout,
                find(R.id.category_panel),
                find(R.id.category_spinner),
                find(R.id.recognition_panel),
                find(R.id.recognition_hint),
                find(R.id.new_session_button),
                find(R.id.pick_photo_button),
                find(R.id.add_photo_button),
                find(R.id.recognition_progress),
                find(R.id.recognition_status),
                find(R.id.shelf_photo),
                find(R.id.photo_thumbnails),
                find(R.id.status_text),
                find(R.id.summary_text),
                find(R.id.low_coverage_text),
                find(R.id.sku_list),
                find(R.id.loading_progress)
            )
        }
    }
}
