package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.fendavio.infrastructure.protocol.TaskCategory

/**
 * Saves what is typed in a SKU row's field as the value of its task. Text the row sets itself
 * while binding (updatingBinding) is not saved.
 */
class CategoryTextWatcher(val holder: SkuViewHolder2, val category: TaskCategory) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (!holder.updatingBinding) {
            holder.saveValue(category, s?.toString())
        }
    }
}
