/*
 * Holds the views of one SKU row as public fields, passed in already found; planogram is a nested
 * binding of its own, and root, the card, is what getRoot hands out as the row's view.
 */
package unnamed

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/** The views of ai_shelf_sku_item, one SKU row of the AI shelf check. */
class AiShelfSkuItemBinding(
    @JvmField val root: MaterialCardView,
    @JvmField val availabilityPhotos: RecyclerView,
    @JvmField val availabilityPhotosLabel: TextView,
    @JvmField val availabilityStatus: TextView,
    @JvmField val confirmAvailableButton: MaterialButton,
    @JvmField val hotlineButton: MaterialButton,
    @JvmField val hotlineReason: TextView,
    @JvmField val planogram: PlanogramBinding,
    @JvmField val secondaryActions: LinearLayout,
    @JvmField val skuName: TextView,
    @JvmField val tsdPhotoButton: MaterialButton,
    @JvmField val tsdPhotos: RecyclerView,
    @JvmField val tsdPhotosLabel: TextView
) : ViewBinding {
    /**
     * Returns the card typed as a plain View, as ViewBinding's contract asks.
     */
    override fun getRoot(): View = root
}
