/*
 * Defines a list header for FlexibleAdapter that shows a category name and holds the section items
 * below it. It reports itself as always expanded at level 0 and ignores collapse requests, so its
 * children stay visible. Callers add sections through the mutable list from getSubItems. The two
 * read-only properties filter that list by section type. Headers compare and hash by name only.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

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

import java.util.ArrayList

class ProfileCategoryHeader(val headerName: String) : AbstractFlexibleItem<ProfileCategoryHeader.ProfileCategoryHolder>(), IExpandable<ProfileCategoryHeader.ProfileCategoryHolder, ISectionable<*, *>>, IHeader<ProfileCategoryHeader.ProfileCategoryHolder> {
    private val subItems: MutableList<ISectionable<*, *>>
    override fun isExpanded(): Boolean {
        return true
    }

    override fun setExpanded(expanded: Boolean) {}

    override fun getExpansionLevel(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.profile_category_header_item
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: ProfileCategoryHolder, position: Int, payloads: List<Any?>?) {
        // The layout must contain a TextView with id header, or the !! throws.
        val view = holder.itemView.findViewById<TextView>(R.id.header)!!
        view.text = headerName
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ProfileCategoryHolder {
        return ProfileCategoryHolder(view, adapter)
    }

    /**
     * Returns the live list, not a copy, so callers' additions change what this header holds.
     */
    override fun getSubItems(): MutableList<ISectionable<*, *>> {
        return subItems
    }

    val profileItems: List<ProfileCategorySection>
        get() {
            // Keeps only ProfileCategorySection entries whose local flag is false; scan sections
            // and other types are dropped.
            return subItems.filterIsInstance<ProfileCategorySection>().filter { !it.local }
        }
    val scanProfileItems: List<ProfileScansSection>
        get() {
            // Unlike profileItems, this applies no local filter.
            return subItems.filterIsInstance<ProfileScansSection>()
        }

    inner class ProfileCategoryHolder(itemView: View, adapter: FlexibleAdapter<*>) : ExpandableViewHolder(itemView, adapter)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Requires exactly the same runtime class, so a subclass instance never equals a
         * ProfileCategoryHeader.
         */
        if (javaClass != other?.javaClass) return false
        other as ProfileCategoryHeader
        return headerName == other.headerName
    }

    override fun hashCode(): Int {
        // Hashes only headerName, matching equals.
        return headerName.hashCode()
    }

    init {
        // Starts empty; nothing in this class adds to it.
        subItems = ArrayList()
    }
}
