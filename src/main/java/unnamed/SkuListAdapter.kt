package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.app.R
import com.fendavio.infrastructure.protocol.DataType
import com.fendavio.infrastructure.protocol.TaskCategory
import com.fendavio.realm.dbmodel.Sku

/**
 * The SKU tasks list: headers (String) and SKU cards (Sku, SkuViewHolder2) in the order the view
 * model grouped them. A card carries one field per task of its SKU (price, promo price, facings,
 * availability as a number or, for "bool" stock, a check box), filled with the stored values;
 * the SKUs of setHighlightedSkuIds (expected on the shelf but found on no photo) show as missing.
 */
class SkuListAdapter(val items: List<Any>, val listener: ReportTaskScreen) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var highlightedSkuIds: Set<Long> = emptySet()
        private set

    fun setHighlightedSkuIds(ids: Set<Long>) {
        highlightedSkuIds = ids
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /** A header is -1; a card's type is the bit set of its SKU's fields (bit 16: availability as a check box). */
    override fun getItemViewType(position: Int): Int {
        val item = items[position] as? Sku ?: return HEADER
        var type = 0
        for (field in item.skuFields) type = type or (1 shl field)
        if (item.remnantsType == DataType.bool.ordinal) type = type or BOOL_BIT
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == HEADER) {
            val header = ProgressDialogBinding.inflateReportSkuTaskHeader(inflater, parent)
            return object : RecyclerView.ViewHolder(header.rootView) {}
        }
        val binding = SkuItemBinding.inflate(inflater, parent)
        val fields = binding.fieldsContainer
        fun has(category: TaskCategory) = viewType and (1 shl category.ordinal) != 0
        if (has(TaskCategory.REMNANTS)) {
            val layout = if (viewType and BOOL_BIT != 0) R.layout.sku_field_remants_bool else R.layout.sku_field_remants
            fields.addView(inflater.inflate(layout, fields, false))
        }
        if (has(TaskCategory.PRICE)) fields.addView(inflater.inflate(R.layout.sku_field_price, fields, false))
        if (has(TaskCategory.APRICE)) fields.addView(inflater.inflate(R.layout.sku_field_action_price, fields, false))
        if (has(TaskCategory.FACE)) fields.addView(inflater.inflate(R.layout.sku_field_face, fields, false))
        return SkuViewHolder2(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder !is SkuViewHolder2) {
            holder.itemView.findViewById<TextView>(R.id.category)!!.text = item as String
            return
        }
        val sku = item as Sku
        // The stored values, written while updatingBinding so the watchers don't save them back.
        holder.updatingBinding = true
        SkuViewHolder2.setTextIfChanged(holder.priceLayout, sku.price)
        SkuViewHolder2.setTextIfChanged(holder.actionPriceLayout, sku.aprice)
        SkuViewHolder2.setTextIfChanged(holder.faceLayout, sku.face)
        val remnants = holder.remnantsView
        if (remnants is com.google.android.material.textfield.TextInputLayout) {
            SkuViewHolder2.setTextIfChanged(remnants, sku.remnants)
        } else if (remnants is android.widget.CheckBox) {
            remnants.isChecked = sku.remnants == "1"
        }
        val amount = sku.amountVirtualRestDetected?.toString() ?: ""
        if (holder.binding.numberInput.text?.toString() != amount) holder.binding.numberInput.setText(amount)
        holder.updatingBinding = false
        holder.bind(sku, sku.serverId in highlightedSkuIds)
    }

    companion object {
        const val HEADER = -1
        const val BOOL_BIT = 1 shl 16
    }
}
