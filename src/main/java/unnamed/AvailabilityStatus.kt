package unnamed

import com.fendavio.app.R

/** A SKU's state in the AI shelf check: its label, its text and stroke colour and its card's background. */
enum class AvailabilityStatus(@JvmField val labelRes: Int, @JvmField val colorRes: Int, @JvmField val backgroundRes: Int) {
    FOUND_ON_PHOTO(R.string.ai_shelf_status_found, R.color.ai_shelf_found, R.color.ai_shelf_found_background),
    CONFIRMED_MANUALLY(R.string.ai_shelf_status_confirmed, R.color.ai_shelf_confirmed, R.color.ai_shelf_confirmed_background),
    HOTLINE(R.string.ai_shelf_status_hotline, R.color.ai_shelf_hotline, R.color.ai_shelf_hotline_background),
    MISSING(R.string.ai_shelf_status_missing, R.color.ai_shelf_missing, R.color.ai_shelf_missing_background)
}
