/*
 * RecyclerView adapter that shows one image per ProfileScansItem, using Glide to load each item's
 * url into the scan_item image view. The item count follows the list it was given, which it keeps
 * by reference.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fendavio.app.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ScansAdapter(private val scans: List<ProfileScansItem>) : RecyclerView.Adapter<ScansAdapter.ScansHolder>() {

    /**
     * Passing parent with attachToRoot false keeps the row's layout params and leaves attaching
     * the view to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScansAdapter.ScansHolder {
        // Инфлейтим xml-файл
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.scan_item, parent, false)
        return ScansHolder(view)
    }

    override fun getItemCount(): Int {
        return scans.size
    }

    override fun onBindViewHolder(holder: ScansAdapter.ScansHolder, position: Int) {
        val scan = scans[position]
        // With the ALL disk cache strategy, Glide keeps both the source and the decoded images, so
        // recycled rows can load again from the cache.
        Glide.with(holder.itemView.context)
                .load(scan.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.scan_item)!!)
    }


    inner class ScansHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
