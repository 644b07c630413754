/*
 * Section item that passes a ProfileCategoryHeader, a LocalProfileItem and a fixed true flag to
 * ProfileCategorySection. Its bind override only calls the base bind, so all rendering comes from
 * that base class.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

import androidx.recyclerview.widget.RecyclerView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ProfileLocalCategorySection(header: ProfileCategoryHeader, item: LocalProfileItem) : ProfileCategorySection(header, item, true) {
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: FlexibleViewHolder, position: Int, payloads: MutableList<Any>?) {
        super.bindViewHolder(adapter, holder, position, payloads)
    }
}
