/*
 * Gives typed access to the two buttons of an inflated row: bind looks each one up by id among the
 * view's children and wraps both with that view as the root.
 */
package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.fendavio.app.R
import com.mikepenz.iconics.view.IconicsImageButton

/** The planogram and barcode buttons of an AI shelf SKU row. */
class PlanogramBinding(
    private val root: View,
    @JvmField val attachmentButton: IconicsImageButton,
    @JvmField val barcodeButton: IconicsImageButton
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): PlanogramBinding {
            // A missing button fails at once, naming the absent resource, instead of leaving a
            // null field to fail on a later click.
            val attachment = ViewBindings.findChildViewById<IconicsImageButton>(view, R.id.attachment_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.attachment_button))
            val barcode = ViewBindings.findChildViewById<IconicsImageButton>(view, R.id.barcode_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.barcode_button))
            return PlanogramBinding(view, attachment, barcode)
        }
    }
}
