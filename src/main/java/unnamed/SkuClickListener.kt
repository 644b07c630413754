package unnamed

import android.view.View
import android.widget.CheckBox
import com.fendavio.infrastructure.protocol.MediaCategory
import com.fendavio.infrastructure.protocol.TaskCategory

/**
 * The clicks of a SKU row: 0 the availability check box (saved as "1" or "0"), 1 and 2 the
 * step buttons of the virtual stock (up and down by one, never below 0), 3 the hotline, 4 and 5
 * the photos before and after.
 */
class SkuClickListener(val holder: SkuViewHolder2, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val sku = holder.sku ?: return
        when (kind) {
            0 -> holder.saveValue(TaskCategory.REMNANTS, if ((view as CheckBox).isChecked) "1" else "0")
            1, 2 -> {
                val input = holder.binding.numberInput
                val current = input.text?.toString()?.toIntOrNull() ?: 0
                val next = if (kind == 1) current + 1 else maxOf(0, current - 1)
                input.setText(next.toString())
            }
            3 -> holder.listener.openSkuHotline(sku)
            4 -> holder.listener.openSkuMedia(sku, MediaCategory.SkuBefore)
            else -> holder.listener.openSkuMedia(sku, MediaCategory.SkuAfter)
        }
    }
}
