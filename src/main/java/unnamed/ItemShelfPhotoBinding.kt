/*
 * Keeps the five views of one inflated item_shelf_photo layout in fields, so callers reach the
 * card, photo, label and delete button without looking them up again. inflate builds the layout,
 * finds each child by id and passes them to the constructor. getRoot returns the FrameLayout root
 * for the ViewBinding contract.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.fendavio.app.R
import com.google.android.material.card.MaterialCardView

/** The views of item_shelf_photo, one thumbnail of the shelf recognition session. */
class ItemShelfPhotoBinding(
    @JvmField val root: FrameLayout,
    @JvmField val card: MaterialCardView,
    @JvmField val photo: ImageView,
    @JvmField val label: TextView,
    @JvmField val deleteButton: View
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /** Inflated without attaching to the parent, which the caller adds the root to. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ItemShelfPhotoBinding {
            val view = inflater.inflate(R.layout.item_shelf_photo, parent, false)
            // A child id missing from the layout fails at once with a NullPointerException naming
            // the resource, so no field is left null.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast requires the layout's top element to be a FrameLayout; any other root
            // throws ClassCastException here.
            return ItemShelfPhotoBinding(view as FrameLayout, find(R.id.card), find(R.id.photo), find(R.id.label), find(R.id.delete_button))
        }
    }
}
