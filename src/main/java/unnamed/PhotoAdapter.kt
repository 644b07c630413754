package unnamed

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.realm.dbmodel.RealmMedia
import java.io.File

/**
 * The photo strip of an AI shelf SKU row: a thumbnail per photo; a tap opens the photos from that
 * one (onOpen with the strip's photos and the index), a long press asks to delete it when editable.
 */
class PhotoAdapter(
    private val editable: Boolean,
    private val onOpen: (List<RealmMedia>, Int) -> Unit,
    private val onDelete: (RealmMedia) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: List<RealmMedia> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = (parent.resources.displayMetrics.density * 64).toInt()
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val media = items[position]
        val image = holder.itemView as ImageView
        val path = media.path
        image.setImageURI(if (path != null && File(path).exists()) Uri.fromFile(File(path)) else null)
        image.setOnClickListener { onOpen(items, holder.bindingAdapterPosition) }
        image.setOnLongClickListener {
            if (editable) onDelete(media)
            editable
        }
    }
}
