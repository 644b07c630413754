/*
 * One route row under a RouteHeader, showing a contract title plus seven day checkboxes, built
 * from a map entry of a contract to its days. The header link is set at construction and can be
 * replaced through setHeader. Most item flags are fixed constants whose setters do nothing, so the
 * row stays enabled, visible and not draggable, swipeable or selectable whatever the adapter asks.
 */
package com.fendavio.app.nextgen.adapters.routesAdapter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendavio.app.R
import com.fendavio.infrastructure.protocol.Contract
import com.fendavio.infrastructure.protocol.DayOfWeek

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * data pairs a Contract (key) with the days it applies on (value); the entry is kept and read
 * again on each bind.
 */
class RouteSection(routeHeader: RouteHeader, private val data: Map.Entry<Contract, List<DayOfWeek>>)
    : ISectionable<RouteSection.RouteSectionViewHolder, RouteHeader> {

    private var mHeader: RouteHeader

    override fun getHeader(): RouteHeader? {

        return mHeader
    }

    override fun setHeader(header: RouteHeader) {
        mHeader = header
    }

    init {
        mHeader = routeHeader
    }

    /**
     * null gives this row no fast-scroll bubble label.
     */
    override fun getBubbleText(position: Int): String? = null

    override fun shouldNotifyChange(newItem: IFlexible<*>?): Boolean = false

    override fun isEnabled(): Boolean = true

    override fun isHidden(): Boolean = false

    override fun isDraggable(): Boolean = false

    override fun isSwipeable(): Boolean = false

    override fun isSelectable(): Boolean = false

    override fun setEnabled(enabled: Boolean) {}

    override fun setHidden(hidden: Boolean) {}

    override fun setDraggable(draggable: Boolean) {}

    override fun setSwipeable(swipeable: Boolean) {}

    override fun setSelectable(selectable: Boolean) {}

    /**
     * Returning spanCount makes the row fill every column when the list uses a grid layout.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount


    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder?>?>?,
                                holder: RouteSectionViewHolder,
                                position: Int,
                                payloads: MutableList<Any?>?) {
        
        var contract = data.key
        var days = data.value
        
        
        // The title comes from the entry's contract; the layout must hold each of these ids, or !!
        // throws.
        holder.itemView.findViewById<TextView>(R.id.contract)!!.text = contract.getTitle()
        
        // All seven boxes are set on every bind, so a recycled holder keeps no ticks from an
        // earlier row; e.g. days [MON, FRI] checks monday and friday and clears the other five.
        holder.itemView.findViewById<CheckBox>(R.id.monday)!!.isChecked = days.contains(DayOfWeek.MON)
        holder.itemView.findViewById<CheckBox>(R.id.tuesday)!!.isChecked = days.contains(DayOfWeek.TUE)
        holder.itemView.findViewById<CheckBox>(R.id.wednesday)!!.isChecked = days.contains(DayOfWeek.WED)
        holder.itemView.findViewById<CheckBox>(R.id.thursday)!!.isChecked = days.contains(DayOfWeek.THU)
        holder.itemView.findViewById<CheckBox>(R.id.friday)!!.isChecked = days.contains(DayOfWeek.FRI)
        holder.itemView.findViewById<CheckBox>(R.id.saturday)!!.isChecked = days.contains(DayOfWeek.SAT)
        holder.itemView.findViewById<CheckBox>(R.id.sunday)!!.isChecked = days.contains(DayOfWeek.SUN)

    }

    override fun createViewHolder(view: View?,
                                  adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder?>?>?): RouteSectionViewHolder {
        return RouteSectionViewHolder(view, adapter)
    }

    override fun onViewAttached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder?>?>?,
                                holder: RouteSectionViewHolder?,
                                position: Int) {

    }

    override fun onViewDetached(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder?>?>?,
                                holder: RouteSectionViewHolder?,
                                position: Int) {

    }


    override fun unbindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder?>?>?,
                                  holder: RouteSectionViewHolder?,
                                  position: Int) {

    }

    /**
     * Returns 0, one fixed view type shared by every RouteSection.
     */
    override fun getItemViewType(): Int {
        return 0;
    }

    override fun getLayoutRes(): Int {
        return R.layout.route_item
    }

    /**
     * Plain holder; binding finds its views by id on itemView each time.
     */
    class RouteSectionViewHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>?>?) :
            FlexibleViewHolder(view, adapter)


}
