/*
 * Renders one ReportLivePos entry as a child row under a StatHeader in a FlexibleAdapter list. The
 * row shows the status, the contract followed by the report date when present, and an optional
 * review comment. The owning header is assigned through setHeader. Every other flag is fixed: the
 * item is never hidden, selectable, draggable or swipeable, and it is always enabled. The matching
 * setters ignore their arguments.
 */
package com.fendavio.app.nextgen.adapters.statisticAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fendavio.app.R;
import com.fendavio.infrastructure.protocol.ReportLivePos;
import com.fendavio.utils.DateUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;
import java.util.Locale;

public class StatSection implements ISectionable<StatSection.ReportLiveChildViewHolder, StatHeader> {

    private StatHeader statHeader;
    private ReportLivePos reportLivePos;

    /**
     * The header stays null until setHeader is called.
     */
    public StatSection(ReportLivePos reportLivePos) {
        this.reportLivePos = reportLivePos;
    }

    @Override
    public StatHeader getHeader() {
        return statHeader;
    }

    @Override
    public void setHeader(StatHeader header) {
        this.statHeader = header;
    }

    @Override
    public ReportLiveChildViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ReportLiveChildViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter,
                               ReportLiveChildViewHolder holder, int position, List<Object> payloads) {

        holder.status.setText(reportLivePos.getStatus());
        // For contract C-12 this gives "C-12 - ". When a report date exists, its UTC value
        // formatted by DateUtils plus " - " is appended, so the contract line always ends with a
        // dash separator.
        holder.contract.setText(String.format(Locale.ENGLISH, "%s - ",
                reportLivePos.getContract() ));

        if (reportLivePos.getReportDate() != null)
            holder.contract.append(DateUtils.formatAsCompanyDayMonthYear(reportLivePos.getReportDate().toUtc()) + " - ");


        // Hides the comment view when there is no review comment. Setting GONE explicitly matters
        // because a recycled holder may still show a comment from an earlier row.
        if (!TextUtils.isEmpty(reportLivePos.getReviewComment())) {
            holder.comment.setVisibility(View.VISIBLE);
            // Prefixes the text with the localized comment label; for example, a label "Comment"
            // and a review "late" give "Comment: late".
            holder.comment.setText(String.format(Locale.ENGLISH, "%s: %s",
                    holder.comment.getContext().getString(R.string.comment), reportLivePos.getReviewComment()));
        }
        else {
            holder.comment.setVisibility(View.GONE);
        }
    }

    /**
     * Attach, detach and unbind need no work, because bindViewHolder sets every view it touches.
     */
    @Override
    public void onViewAttached(FlexibleAdapter<IFlexible> adapter,ReportLiveChildViewHolder holder, int position) {

    }

    @Override
    public void onViewDetached(FlexibleAdapter<IFlexible> adapter,ReportLiveChildViewHolder holder, int position) {

    }

    @Override
    public void unbindViewHolder(FlexibleAdapter<IFlexible> adapter, ReportLiveChildViewHolder holder, int position) {

    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        // Returning the full span count makes each row fill a whole grid row.
        return spanCount;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public void setHidden(boolean hidden) {

    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void setSelectable(boolean selectable) {

    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public void setDraggable(boolean draggable) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public void setSwipeable(boolean swipeable) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.reports_live_item;
    }

    @Override
    public boolean shouldNotifyChange(IFlexible newItem) {
        return false;
    }

    @Override
    public String getBubbleText(int position) {
        return null;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    class ReportLiveChildViewHolder extends FlexibleViewHolder {
        TextView status ;
        TextView contract;
        TextView comment;

        ReportLiveChildViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            status = view.findViewById(R.id.status);
            contract = view.findViewById(R.id.contract);
            comment = view.findViewById(R.id.comment);
        }
    }
}
