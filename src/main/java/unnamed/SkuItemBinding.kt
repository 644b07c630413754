/*
 * Holds the views of one SKU card, each found once at inflation so the holder and adapter reach
 * them as fields. inflate builds the card, looks up every child by id and fails at once, naming
 * the id, if the layout lacks one. SkuListAdapter later adds the SKU's field rows into
 * fieldsContainer.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.fendavio.app.R
import com.fendavio.app.view.HotlineButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mikepenz.iconics.view.IconicsImageButton

/** The views of sku_item, one SKU card of the SKU tasks list (SkuViewHolder2). */
class SkuItemBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val nameView: TextView,
    @JvmField val hotlineButton: IconicsImageButton,
    @JvmField val missingLabel: TextView,
    @JvmField val fieldsContainer: LinearLayout,
    @JvmField val priceListLayout: TextInputLayout,
    @JvmField val priceListInput: TextInputEditText,
    @JvmField val signalInput: TextInputEditText,
    @JvmField val virtualStockLayout: TextInputLayout,
    @JvmField val numberInput: TextInputEditText,
    @JvmField val buttons: ButtonPairBinding,
    @JvmField val photoBeforeButton: HotlineButton,
    @JvmField val photoAfterButton: HotlineButton
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SkuItemBinding {
            // attachToRoot is false: parent only supplies layout params, and RecyclerView attaches
            // the view itself, so it must come back without a parent.
            val view = inflater.inflate(R.layout.sku_item, parent, false)
            // T is inferred from each constructor parameter, so a layout view of the wrong class
            // fails with a ClassCastException. A missing id throws here with the resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast requires the layout's top element to be a MaterialCardView.
            return SkuItemBinding(
                view as MaterialCardView,
                find(R.id.name_view),
                find(R.id.hotline_button),
                find(R.id.missing_label),
                find(R.id.fields_container),
                find(R.id.price_list_layout),
                find(R.id.price_list_input),
                find(R.id.signal_input),
                find(R.id.virtual_stock_layout),
                find(R.id.number_input),
                ButtonPairBinding(find(R.id.first_button), find(R.id.second_button)),
                find(R.id.photo_before_button),
                find(R.id.photo_after_button)
            )
        }
    }
}

/** The two step buttons beside a number input (first lowers it, second raises it). */
class ButtonPairBinding(
    @JvmField val firstButton: IconicsImageButton,
    @JvmField val secondButton: IconicsImageButton
)
