/*
 * Models a section header for the FlexibleAdapter statistics list that shows a single name and
 * owns an expandable list of ISectionable children. It is not selectable and not draggable.
 * Headers start expanded: the field initializer sets false, then the constructor body calls
 * setExpanded(true). Identity rests on the header name alone, so two instances built with the same
 * name compare equal and hash alike.
 */
package com.fendavio.app.nextgen.adapters.statisticAdapter;

import android.view.View;
import android.widget.TextView;

import com.fendavio.app.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StatHeader extends AbstractFlexibleItem<StatHeader.ReportLiveViewHolder>
        implements IExpandable<StatHeader.ReportLiveViewHolder, ISectionable>,
        IHeader<StatHeader.ReportLiveViewHolder> {

    /**
     * Returned directly by getSubItems, and no add method exists here, so children are added
     * through that returned list.
     */
    private List<ISectionable> mSubItems = new ArrayList<>();
    private boolean mExpanded = false;
    private String headerName;

    public StatHeader(String headerName) {
        setDraggable(false);
        setHidden(false);
        setSelectable(false);
        setExpanded(true);

        this.headerName = headerName;
    }

    @Override
    public boolean equals(Object o) {
        // Starts true so that two headers with null names count as equal; a null name matches only
        // another null name.
        boolean erg = true;
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        StatHeader that = (StatHeader) o;

        if (headerName != null)
            erg = headerName.equals(that.headerName);
        else if (that.headerName != null)
            erg = false;

        return erg;
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, giving 0 for a null name, so equal headers
        // always share a hash code.
        int result = (headerName != null ? headerName.hashCode() : 0);
        return result;
    }

    @Override
    public ReportLiveViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ReportLiveViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ReportLiveViewHolder holder, int position, List<Object> payloads) {
        holder.header.setText(headerName);
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<ISectionable> getSubItems() {
        return mSubItems;
    }

    public String getHeaderName() {
        return headerName;
    }

    @Override
    public int getExpansionLevel() {
        // Fixed at 0, which places every header at the top expansion level.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.reports_live_header_item;
    }

    class ReportLiveViewHolder extends ExpandableViewHolder {

        TextView header;

        /**
         * Built with the owning adapter, as ExpandableViewHolder requires, and binds the header
         * TextView from reports_live_header_item.
         */
        ReportLiveViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            header = view.findViewById(R.id.header);
        }
    }
}
