/*
 * Provides an expandable, non-selectable header for the task list that owns its AdapterTaskSection
 * children. It shows its name with a completed-out-of-total count. Children arrive as
 * SkuTaskSection through addSubItem and addSubItems. countCompletedTasks scans them on each bind,
 * so the count is only as fresh as the last rebind after a child's completed flag changes.
 * Equality and hash code use the header name alone.
 */
package com.fendavio.app.nextgen.adapters.taskAdapter;

import android.view.View;
import android.widget.TextView;

import com.fendavio.app.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.ExpandableViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HeaderItem extends AbstractFlexibleItem<HeaderItem.ReportTaskHeaderHolder>
        implements IExpandable<HeaderItem.ReportTaskHeaderHolder, AdapterTaskSection>,
        IHeader<HeaderItem.ReportTaskHeaderHolder> {

    /**
     * Returned as the live list from getSubItems. The header starts expanded because the
     * constructor calls setExpanded(true) after field initialization.
     */
    private List<AdapterTaskSection> mSubItems = new ArrayList<>();
    private boolean mExpanded = false;
    private String headerName;

    public HeaderItem(String headerName) {
        setDraggable(false);
        setHidden(false);
        setSelectable(false);
        setExpanded(true);

        this.headerName = headerName;
    }

    @Override
    public List<AdapterTaskSection> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(SkuTaskSection sections) {
        mSubItems.add(sections);
    }

    public void addSubItems(List<SkuTaskSection> sections) {
        mSubItems.addAll(sections);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof HeaderItem) {
            HeaderItem inItem = (HeaderItem) o;

            return this.headerName.equals(inItem.headerName);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return headerName.hashCode();
    }

    @Override
    public String toString() {
        return headerName;
    }

    @Override
    public ReportTaskHeaderHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ReportTaskHeaderHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ReportTaskHeaderHolder holder, int position, List payloads) {
        // For a header "Shelf" with five children, three of them completed, the text reads "Shelf
        // (3 / 5)". Locale.ENGLISH keeps the number formatting fixed.
        holder.mTask.setText(String.format(Locale.ENGLISH,
                "%s (%d / %d)", this.headerName, countCompletedTasks(), mSubItems.size()));
    }

    /**
     * Walks every child on each call, so the cost grows with the number of sections and is paid on
     * every bind.
     */
    public long countCompletedTasks() {
        long completed = 0;
        for (AdapterTaskSection adapter : mSubItems) {
            if (adapter.isCompleted()) {
                completed++;
            }
        }

        return completed;
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter adapter, ReportTaskHeaderHolder holder, int position) {

    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Fills the whole span so the header occupies a full grid row.
        return spanCount;
    }

    @Override
    public boolean isExpanded() {
        return this.mExpanded;
    }

    @Override
    public void setExpanded(boolean b) {
        this.mExpanded = b;
    }

    public String getHeaderName() {
        return headerName;
    }

    @Override
    public int getExpansionLevel() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.report_task_item;
    }

    class ReportTaskHeaderHolder extends ExpandableViewHolder {
        TextView mTask;

        ReportTaskHeaderHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter, true);
            mTask = view.findViewById(androidx.media.R.id.title);
            // Routes taps anywhere on the row to the holder's own click handling inherited from
            // ExpandableViewHolder.
            view.setOnClickListener(this);
        }
    }
}
