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
    val root: LinearLayout,
    val categoryPanel: View,
    val categorySpinner: Spinner,
    val recognitionPanel: View,
    val recognitionHint: TextView,
    val newSessionButton: Button,
    val pickPhotoButton: Button,
    val addPhotoButton: Button,
    val recognitionProgress: ProgressBar,
    val recognitionStatus: View,
    val shelfPhoto: ImageView,
    val photoThumbnails: LinearLayout,
    val statusText: TextView,
    val summaryText: TextView,
    val lowCoverageText: TextView,
    val skuList: RecyclerView,
    val loadingProgress: ProgressBar
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /** Inflated without attaching to the container; a missing view throws with its resource name. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentReportSkuTaskBinding {
            val view = inflater.inflate(R.layout.fragment_report_sku_task, container, false)
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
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
