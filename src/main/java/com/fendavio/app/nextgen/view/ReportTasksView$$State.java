/*
 * Moxy view state for ReportTasksView: each view method builds a command holding its arguments and
 * lets the command queue record or ignore it according to the command's strategy. It then forwards
 * the call to every attached view, and lets the queue finish the strategy. The library replays
 * queued commands onto views that attach later, so a recreated screen gets back its adapter items
 * and hotline-dialog hides. Skip-strategy calls, such as photo, barcode or planogram requests,
 * reach only views attached at call time. The inner command classes store the arguments and
 * reapply them through apply.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.fendavio.app.nextgen.adapters.taskAdapter.HeaderItem;
import com.fendavio.app.nextgen.uimodel.BarCode;
import com.fendavio.app.nextgen.uimodel.Planogram;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;

import java.util.List;

public class ReportTasksView$$State extends MvpViewState<ReportTasksView> implements ReportTasksView {

    /**
     * The command is built and passed to beforeApply before the view check, so the queue sees it
     * even when no view is attached; with SkipStrategy nothing is stored, so an update made while
     * detached is dropped.
     */
    @Override
    public void updateAdapterItemByRV(ReportValue reportValue) {
        UpdateAdapterItemByRVCommand command = new UpdateAdapterItemByRVCommand(reportValue);
        mViewCommands.beforeApply(command);
        // With no attached views the method returns before afterApply; for queued strategies the
        // command stays saved and is delivered on the next attach.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportTasksView mView : mViews) {
            mView.updateAdapterItemByRV(reportValue);
        }

        // afterApply runs only after every view has handled the call, letting the strategy drop or
        // keep the command once it has been applied.
        mViewCommands.afterApply(command);
    }

    @Override
    public void displayHotlineDialog(ReportValue reportValue) {
        DisplayHotlineDialogCommand command = new DisplayHotlineDialogCommand(reportValue);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportTasksView mView : mViews) {
            mView.displayHotlineDialog(reportValue);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Queued with AddToEndStrategy, unlike displayHotlineDialog, which is skipped: each hide is
     * appended and replayed on every later attach, while the matching display is never replayed.
     */
    @Override
    public void hideHotlineDialog() {
        HideHotlineDialogCommand command = new HideHotlineDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportTasksView mView : mViews) {
            mView.hideHotlineDialog();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void makePhoto(Report report, ReportValue reportValue) {
        MakePhotoCommand command = new MakePhotoCommand(report, reportValue);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportTasksView mView : mViews) {
            mView.makePhoto(report, reportValue);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * setAdapter is the one call here under AddToEndSingleStrategy: a new call removes the
     * previous setAdapter command and appends itself, so only the latest header list is replayed
     * to a reattached view.
     */
    @Override
    public void setAdapter(List<HeaderItem> headerList) {
        SetAdapterCommand command = new SetAdapterCommand(headerList);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportTasksView mView : mViews) {
            mView.setAdapter(headerList);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * displayPlanogram and displayBarcode follow the same pattern with SkipStrategy, so a
     * planogram or barcode sent while no view is attached is lost.
     */
    @Override
    public void displayPlanogram(Planogram planogram) {
        DisplayPlanogramCommand command = new DisplayPlanogramCommand(planogram);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportTasksView mView : mViews) {
            mView.displayPlanogram(planogram);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void isPageReady() {
        IsPageReadyCommand command = new IsPageReadyCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportTasksView mView : mViews) {
            mView.isPageReady();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void displayBarcode(BarCode barcode) {
        DisplayBarcodeCommand command = new DisplayBarcodeCommand(barcode);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportTasksView mView : mViews) {
            mView.displayBarcode(barcode);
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
        for (ReportTasksView mView : mViews) {
            mView.setToolbarColor(isReadOnly);
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Holds the read-only flag; SkipStrategy means it is never queued, so a view attached after
     * the call does not get the toolbar color from this state.
     */
    public class SetToolbarColorCommand extends ViewCommand<ReportTasksView> {
        public final boolean isReadOnly;

        SetToolbarColorCommand(boolean isReadOnly) {
            super("setToolbarColor", SkipStrategy.class);
            this.isReadOnly = isReadOnly;
        }

        @Override
        public void apply(ReportTasksView mvpView) {
            mvpView.setToolbarColor(isReadOnly);
        }
    }


    public class DisplayBarcodeCommand extends ViewCommand<ReportTasksView> {
        public final BarCode barcode;

        DisplayBarcodeCommand(BarCode barcode) {
            super("displayBarcode", SkipStrategy.class);
            this.barcode = barcode;
        }

        @Override
        public void apply(ReportTasksView mvpView) {
            mvpView.displayBarcode(barcode);
        }
    }


    /**
     * Carries no data; the call is forwarded only to views attached at that moment and is never
     * queued.
     */
    public class IsPageReadyCommand extends ViewCommand<ReportTasksView> {
        IsPageReadyCommand() {
            super("isPageReady", SkipStrategy.class);
        }

        @Override
        public void apply(ReportTasksView mvpView) {
            mvpView.isPageReady();
        }
    }


    public class DisplayPlanogramCommand extends ViewCommand<ReportTasksView> {
        public final Planogram planogram;

        DisplayPlanogramCommand(Planogram planogram) {
            super("displayPlanogram", SkipStrategy.class);
            this.planogram = planogram;
        }

        @Override
        public void apply(ReportTasksView mvpView) {
            mvpView.displayPlanogram(planogram);
        }
    }


    /**
     * Keeps the list reference passed in, with no copy made here, so later changes to that list
     * show up when the command is replayed.
     */
    public class SetAdapterCommand extends ViewCommand<ReportTasksView> {
        public final List<HeaderItem> items;

        SetAdapterCommand(List<HeaderItem> items) {
            super("setAdapter", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ReportTasksView mvpView) {
            mvpView.setAdapter(items);
        }
    }


    /**
     * Carries both arguments of makePhoto unchanged; with SkipStrategy it is never replayed, so a
     * recreated screen does not start a second photo request from this state.
     */
    public class MakePhotoCommand extends ViewCommand<ReportTasksView> {
        public final Report report;
        public final ReportValue reportValue;

        MakePhotoCommand(Report report, ReportValue reportValue) {
            super("makePhoto", SkipStrategy.class);
            this.report = report;
            this.reportValue = reportValue;
        }

        @Override
        public void apply(ReportTasksView mvpView) {
            mvpView.makePhoto(report, reportValue);
        }
    }


    public class HideHotlineDialogCommand extends ViewCommand<ReportTasksView> {
        HideHotlineDialogCommand() {
            super("hideHotlineDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReportTasksView mvpView) {
            mvpView.hideHotlineDialog();
        }
    }


    public class DisplayHotlineDialogCommand extends ViewCommand<ReportTasksView> {
        public final ReportValue reportValue;

        DisplayHotlineDialogCommand(ReportValue reportValue) {
            super("displayHotlineDialog", SkipStrategy.class);
            this.reportValue = reportValue;
        }

        @Override
        public void apply(ReportTasksView mvpView) {
            mvpView.displayHotlineDialog(reportValue);
        }
    }


    public class UpdateAdapterItemByRVCommand extends ViewCommand<ReportTasksView> {
        public final ReportValue reportValue;

        UpdateAdapterItemByRVCommand(ReportValue reportValue) {
            super("updateAdapterItemByRV", SkipStrategy.class);
            this.reportValue = reportValue;
        }

        @Override
        public void apply(ReportTasksView mvpView) {
            mvpView.updateAdapterItemByRV(reportValue);
        }
    }
}
