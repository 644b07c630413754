/*
 * Profile list row that sits under a ProfileCategoryHeader and shows its scans as a nested grid.
 * On each bind it works out the column count from the screen width and gives the inner
 * RecyclerView a ScansAdapter over the same scans list this row holds. Taps are passed to the
 * outer adapter's clickScanCallback. The other ISectionable members return constants or ignore
 * their arguments, so the row is never hidden, enabled, selectable, swipeable or draggable, and
 * its header stays the one given at construction.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

import android.content.Context
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fendavio.app.R
import com.fendavio.app.nextgen.helpers.ItemClickSupport

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder

class ProfileScansSection(private val profileCategoryHeader: ProfileCategoryHeader, val scans: MutableList<ProfileScansItem>) : ISectionable<FlexibleViewHolder, ProfileCategoryHeader> {
    override fun unbindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: FlexibleViewHolder?, position: Int) {

    }

    /**
     * Always reports a change, so an update never skips rebinding this row.
     */
    override fun shouldNotifyChange(newItem: IFlexible<*>?): Boolean {
        return true
    }

    override fun onViewDetached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: FlexibleViewHolder?, position: Int) {

    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: FlexibleViewHolder?, position: Int, payloads: MutableList<Any>?) {
        val display = (holder!!.itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x

        // Columns are the number of whole 150dp cells that fit the screen width. On a 1080px-wide
        // screen at density 3.0, 150dp is 450px, and 1080 / 450 gives 2 columns, with the
        // remainder dropped by integer division.
        val pixelCols = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                150f, holder.itemView.context.resources.displayMetrics).toInt()
        val numberOfColumns = width / pixelCols


        // Each bind builds a new layout manager and adapter, so the grid follows the current scans
        // list and screen width.
        holder.itemView.findViewById<RecyclerView>(R.id.recycler)!!.layoutManager = GridLayoutManager(holder.itemView.context, numberOfColumns)
        holder.itemView.findViewById<RecyclerView>(R.id.recycler)!!.setHasFixedSize(true)
        holder.itemView.findViewById<RecyclerView>(R.id.recycler)!!.adapter = ScansAdapter(scans)
        // The tap handler needs the outer adapter to be a ProfileFlexibleAdapter, otherwise the
        // cast fails on click. The inner position indexes scans, the same list that ScansAdapter
        // renders.
        ItemClickSupport.addTo(holder.itemView.findViewById<RecyclerView>(R.id.recycler)!!).setOnItemClickListener(object : ItemClickSupport.OnItemClickListener {
            override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
                (adapter as ProfileFlexibleAdapter).clickScanCallback.clickOnScan(scans[position])
            }
        })

    }

    override fun isHidden() = false

    override fun getHeader(): ProfileCategoryHeader = profileCategoryHeader

    override fun setSelectable(selectable: Boolean) {

    }

    override fun isSwipeable(): Boolean {
        return false
    }

    override fun isSelectable(): Boolean {
        return false
    }

    override fun getLayoutRes(): Int = R.layout.profile_category_scans_item

    override fun isEnabled() = false

    /**
     * Returning the full span count makes this row fill a whole line of the outer grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = spanCount

    override fun getBubbleText(position: Int) = ""

    override fun isDraggable() = false

    override fun setEnabled(enabled: Boolean) {

    }

    override fun setHeader(header: ProfileCategoryHeader?) {

    }

    override fun setDraggable(draggable: Boolean) {

    }

    override fun onViewAttached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: FlexibleViewHolder?, position: Int) {

    }

    override fun setSwipeable(swipeable: Boolean) {

    }

    override fun getItemViewType(): Int {
        return 7
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?): FlexibleViewHolder {
        return ProfileScansViewHolder(view, adapter)
    }

    override fun setHidden(isHidden: Boolean) {

    }

    inner class ProfileScansViewHolder(view: View?, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(view, adapter)

}
