package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.fendavio.app.nextgen.uimodel.MediaItem
import com.github.chrisbanes.photoview.PhotoView

/**
 * The pages of ImagePagerDialog: one full-size image a page, loaded through the app's image
 * loader (files and the server alike). A page whose image can't be loaded is reported to
 * onRemove with its position, so the pager drops it.
 */
class MediaAdapter(
    items: List<MediaItem>,
    private val onRemove: (Int, View) -> Unit
) : RecyclerView.Adapter<MediaAdapter.PageHolder>() {

    val items: MutableList<MediaItem> = items.toMutableList()

    class PageHolder(val photo: PhotoView) : RecyclerView.ViewHolder(photo)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val photo = PhotoView(parent.context)
        photo.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageHolder(photo)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.photo.load(items[position]) {
            listener(onError = { _, _ ->
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) {
                    onRemove(current, holder.photo)
                }
            })
        }
    }

    override fun getItemCount(): Int = items.size
}
