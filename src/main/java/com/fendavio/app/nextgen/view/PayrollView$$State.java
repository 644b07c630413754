/*
 * Moxy view state for PayrollView. Each call becomes a command that goes to
 * mViewCommands.beforeApply, so its strategy can update the replay queue; the command is then
 * forwarded to every attached view and passed to afterApply. The item and loading calls use
 * AddToEndSingleStrategy, so the queue keeps only the latest command of each kind, and a view that
 * attaches later is brought to the same state. The two dialog calls use SkipStrategy and reach
 * only the views attached when they are made.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.fendavio.infrastructure.protocol.PayrollEntry;

import java.util.List;

public class PayrollView$$State extends MvpViewState<PayrollView> implements PayrollView {
    @Override
    public void setItems(List<PayrollEntry> payrollEntries) {
        PayrollView$$State.SetItemsCommand setItemsCommand
                = new PayrollView$$State.SetItemsCommand(payrollEntries);
        this.mViewCommands.beforeApply(setItemsCommand);
        // Returning before afterApply still leaves the command queued, so the list reaches a view
        // when it attaches.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for(PayrollView mView : this.mViews) {
            mView.setItems(payrollEntries);
        }

        this.mViewCommands.afterApply(setItemsCommand);
    }

    public void startLoading() {
        PayrollView$$State.StartLoadingCommand startLoadingCommand
                = new PayrollView$$State.StartLoadingCommand();
        this.mViewCommands.beforeApply(startLoadingCommand);
        // Same guard as in setItems, written the other way round: afterApply runs only when at
        // least one view received the call.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for(PayrollView mView : this.mViews) {
                mView.startLoading();
            }

            this.mViewCommands.afterApply(startLoadingCommand);
        }
    }

    public void stopLoading() {
        PayrollView$$State.StopLoadingCommand stopLoadingCommand
                = new PayrollView$$State.StopLoadingCommand();
        this.mViewCommands.beforeApply(stopLoadingCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for(PayrollView mView : this.mViews) {
                mView.stopLoading();
            }

            this.mViewCommands.afterApply(stopLoadingCommand);
        }
    }

    public void errorLoading() {
        PayrollView$$State.ErrorLoadingCommand errorLoadingCommand
                = new PayrollView$$State.ErrorLoadingCommand();
        this.mViewCommands.beforeApply(errorLoadingCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for(PayrollView mView : this.mViews) {
                mView.errorLoading();
            }

            this.mViewCommands.afterApply(errorLoadingCommand);
        }
    }

    @Override
    public void showInfoDialog(PayrollEntry payrollEntry) {
        PayrollView$$State.ShowInfoDialogCommand showInfoDialogCommand
                = new PayrollView$$State.ShowInfoDialogCommand(payrollEntry);
        this.mViewCommands.beforeApply(showInfoDialogCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (PayrollView mView : this.mViews) {
            mView.showInfoDialog(payrollEntry);
        }

        this.mViewCommands.afterApply(showInfoDialogCommand);
    }

    @Override
    public void hideInfoDialog() {
        PayrollView$$State.HideInfoDialogCommand hideInfoDialogCommand
                = new PayrollView$$State.HideInfoDialogCommand();
        this.mViewCommands.beforeApply(hideInfoDialogCommand);
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (PayrollView mView : this.mViews) {
            mView.hideInfoDialog();
        }

        this.mViewCommands.afterApply(hideInfoDialogCommand);
    }

    public class SetItemsCommand extends ViewCommand<PayrollView> {
        public final List<PayrollEntry> payrollEntries;

        SetItemsCommand(List<PayrollEntry> payrollEntries) {
            super("setItems", AddToEndSingleStrategy.class);
            this.payrollEntries = payrollEntries;
        }

        @Override
        public void apply(PayrollView mViewState) {
            mViewState.setItems(payrollEntries);
        }
    }

    /**
     * Only the newest command of a kind stays in the queue, at its end. After startLoading,
     * setItems and stopLoading, the queue is [startLoading, setItems, stopLoading], so a replay
     * ends with the view not loading. A second startLoading moves to the end, so a replay then
     * ends in loading.
     */
    public class StartLoadingCommand extends ViewCommand<PayrollView> {
        StartLoadingCommand() {
            super("startLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PayrollView mViewState) {
            mViewState.startLoading();
        }
    }

    public class StopLoadingCommand extends ViewCommand<PayrollView> {
        StopLoadingCommand() {
            super("stopLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PayrollView mViewState) {
            mViewState.stopLoading();
        }
    }

    /**
     * Kept apart from the start and stop commands, so after a first load fails the queue holds
     * startLoading followed by errorLoading, and replays them in that order.
     */
    public class ErrorLoadingCommand extends ViewCommand<PayrollView> {
        ErrorLoadingCommand() {
            super("errorLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PayrollView mViewState) {
            mViewState.errorLoading();
        }
    }

    /**
     * Not queued, so a dialog shown while no view is attached is never replayed, and an open
     * dialog is not reopened when its view reattaches.
     */
    public class ShowInfoDialogCommand extends ViewCommand<PayrollView> {
        public final PayrollEntry payrollEntry;

        ShowInfoDialogCommand(PayrollEntry payrollEntry) {
            super("showInfoDialog", SkipStrategy.class);
            this.payrollEntry = payrollEntry;
        }

        @Override
        public void apply(PayrollView mViewState) {
            mViewState.showInfoDialog(payrollEntry);
        }
    }

    public class HideInfoDialogCommand extends ViewCommand<PayrollView> {
        HideInfoDialogCommand() {
            super("hideInfoDialog", SkipStrategy.class);
        }

        @Override
        public void apply(PayrollView mViewState) {
            mViewState.hideInfoDialog();
        }
    }
}
