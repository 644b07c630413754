/*
 * Top-level expandable section header for a FlexibleAdapter list of routes, showing one name and
 * owning the child rows placed under it. The adapter asks it for its layout, builds an
 * ExpandableViewHolder, binds the name into it, and reads or changes its open state through the
 * IExpandable methods.
 */
package com.fendavio.app.nextgen.adapters.routesAdapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendavio.app.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IExpandable
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.ExpandableViewHolder

class RouteHeader(private val headerName : String): AbstractFlexibleItem<RouteHeader.RoutesViewHolder>(),
                                                    IExpandable<RouteHeader.RoutesViewHolder, ISectionable<*,*>>,
                                                    IHeader<RouteHeader.RoutesViewHolder>{

    /**
     * Returned as-is by getSubItems, so the adapter and callers add or remove children directly in
     * this list.
     */
    private val _subItems: ArrayList<ISectionable<*,*>> = ArrayList()
    /**
     * Starts true, so a section shows its rows until the adapter collapses it.
     */
    private var _expanded: Boolean = true


    override fun getSubItems(): ArrayList<ISectionable<*,*>> {
        return _subItems
    }


    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
                                holder: RoutesViewHolder,
                                position: Int,
                                payloads: MutableList<Any?>?) {
        // The layout must contain a TextView with id header; otherwise !! throws on bind.
        holder.itemView.findViewById<TextView>(R.id.header)!!.text = headerName
    }

    override fun createViewHolder(view: View,
                                  adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): RoutesViewHolder {
        return RoutesViewHolder(view, adapter)
    }


    override fun getLayoutRes(): Int {
        return R.layout.routes_header_item
    }


    inner class RoutesViewHolder(itemView: View, adapter: FlexibleAdapter<*>) : ExpandableViewHolder(itemView, adapter)


    /**
     * Equality and hashCode use only headerName, so two headers with the same name count as the
     * same item to the adapter and to hashed collections.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as RouteHeader

        return headerName == other.headerName
    }

    override fun hashCode(): Int {
        return headerName.hashCode()
    }

    override fun setExpanded(expanded: Boolean) {
        this._expanded = expanded
    }

    /**
     * Level 0 marks this as a root header, not nested inside another expandable.
     */
    override fun getExpansionLevel(): Int {
        return 0
    }

    override fun isExpanded(): Boolean {
        return _expanded
    }
}
