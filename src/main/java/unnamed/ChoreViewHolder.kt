package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.app.nextgen.uimodel.Chore

/** One row of the report hub's chore list; the adapter binds its text and colour. */
class ChoreViewHolder(
    @JvmField val binding: ChoreItemBinding,
    @JvmField val handler: ValueCallback<Chore?>
) : RecyclerView.ViewHolder(binding.root) {
    @JvmField
    val textView: TextView = binding.choreName
}
