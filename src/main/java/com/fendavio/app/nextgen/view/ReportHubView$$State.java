/*
 * Moxy view state for ReportHubView. Each call becomes a command that mViewCommands.beforeApply
 * files in the replay queue by its strategy; the command is forwarded to each attached view and
 * then passed to afterApply. setData and setItems use AddToEndSingleStrategy, so a view that
 * attaches later gets the latest report and chore list. onReportChanged and setToolbarColor use
 * SkipStrategy and reach only the views attached at the time.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.fendavio.app.nextgen.uimodel.Chore;
import com.fendavio.realm.dbmodel.Report;

import java.util.List;

public class ReportHubView$$State extends MvpViewState<ReportHubView> implements ReportHubView {

    @Override
    public void setData(Report report) {
        SetDataCommand command = new SetDataCommand(report);
        mViewCommands.beforeApply(command);

        // Even with no view attached, beforeApply keeps the command queued; only afterApply is
        // skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportHubView view : mViews) {
            view.setData(report);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setItems(List<Chore> data, Report report) {
        SetItemsCommand command = new SetItemsCommand(data, report);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportHubView view : mViews) {
            view.setItems(data, report);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void onReportChanged(Report updatedReport) {
        OnReportChangedCommand command = new OnReportChangedCommand(updatedReport);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportHubView view : mViews) {
            view.onReportChanged(updatedReport);
        }

        mViewCommands.afterApply(command);

    }

    @Override
    public void setToolbarColor(boolean isReadOnly) {
        SetToolbarColorCommand command = new SetToolbarColorCommand(isReadOnly);
        mViewCommands.beforeApply(command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportHubView view : mViews) {
            view.setToolbarColor(isReadOnly);
        }

        mViewCommands.afterApply(command);

    }

    /**
     * SkipStrategy means the toolbar state is never replayed, so the presenter sends it again on
     * each attach.
     */
    public class SetToolbarColorCommand extends ViewCommand<ReportHubView> {
        public final boolean isReadOnly;

        SetToolbarColorCommand(boolean isReadOnly) {
            super("setToolbarColor", SkipStrategy.class);
            this.isReadOnly = isReadOnly;
        }

        @Override
        public void apply(ReportHubView mViewState) {
            mViewState.setToolbarColor(isReadOnly);

        }
    }

    /**
     * Not queued, so change notices that arrive while no view is attached are dropped; the next
     * attach sends fresh data through setData and setItems.
     */
    public class OnReportChangedCommand extends ViewCommand<ReportHubView> {
        public final Report report;

        OnReportChangedCommand(Report report) {
            super("onReportChanged", SkipStrategy.class);
            this.report = report;
        }

        @Override
        public void apply(ReportHubView mViewState) {
            mViewState.onReportChanged(report);

        }
    }

    /**
     * Carries both the chore list and the report, so a replay calls setItems with the same pair; a
     * later setItems replaces this one in the queue.
     */
    public class SetItemsCommand extends ViewCommand<ReportHubView> {
        public final List<Chore> choreList;
        public final Report report;

        SetItemsCommand(List<Chore> choreList, Report report) {
            super("setItems", AddToEndSingleStrategy.class);
            this.choreList = choreList;
            this.report = report;
        }

        @Override
        public void apply(ReportHubView mViewState) {
            mViewState.setItems(choreList, report);
        }
    }

    /**
     * Each newer setData replaces this one in the queue, so a replay sends only the most recent
     * report.
     */
    public class SetDataCommand extends ViewCommand<ReportHubView> {
        public final Report report;

        SetDataCommand(Report report) {
            super("setData", AddToEndSingleStrategy.class);
            this.report = report;
        }

        @Override
        public void apply(ReportHubView mViewState) {
            mViewState.setData(report);
        }
    }
}
