package com.seltabex.smartmerchcameracore

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.app.R

/**
 * The gallery's strip of thumbnails, one per photo of the GalleryManager, in index order.
 */
class ImageAdapter(private val context: Context, private val galleryManager: GalleryManager) :
    RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById<ImageView>(R.id.thumbnail)!!
    }

    private val imageIds: MutableList<Int> = galleryManager.getImageIndexes().toMutableList()
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * The photo index shown at position.
     */
    fun getImageId(position: Int): Int = imageIds[position]

    /**
     * Takes photo id out of the strip and returns the photo to show next, numbered as it will be
     * once the GalleryManager has deleted id and moved the later photos down: the following photo
     * (which takes id's number), else the previous one, 0 when none is left.
     */
    fun removeImage(id: Int): Int {
        val position = imageIds.indexOf(id)
        if (position < 0) return id
        imageIds.removeAt(position)
        for (i in position until imageIds.size) {
            imageIds[i] = imageIds[i] - 1
        }
        notifyItemRemoved(position)
        return when {
            position < imageIds.size -> imageIds[position]
            position > 0 -> imageIds[position - 1]
            else -> 0
        }
    }

    override fun getItemCount(): Int = imageIds.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.gallery_image_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val path = galleryManager.getFilePath(imageIds[position])
        val options = BitmapFactory.Options().apply { inSampleSize = 8 }
        val bitmap: Bitmap? = if (path.isNotEmpty()) BitmapFactory.decodeFile(path, options) else null
        holder.thumbnail.setImageBitmap(
            bitmap?.let { ImageUtils.rotate(it, ImageUtils.getRotation(galleryManager.getRequiredOrientation())) }
        )
        holder.itemView.setOnClickListener { view ->
            listener?.onItemClick(view, holder.bindingAdapterPosition)
        }
    }
}
