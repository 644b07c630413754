/*
 * Moxy view state for ReportsLiveView: each method records a command in the queue according to its
 * strategy, forwards the call to every attached view and then completes the strategy. Title, items
 * and the three loading calls use AddToEndSingleStrategy, so the queue holds at most the latest
 * command of each and replays them in the order they were last called. The date picker calls are
 * skipped and reach only views attached at that moment.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.fendavio.app.nextgen.adapters.statisticAdapter.StatHeader;

import java.util.List;

public class ReportsLiveView$$State extends MvpViewState<ReportsLiveView> implements ReportsLiveView {

    @Override
    public void setTitle(String title) {
        SetTitleCommand command = new SetTitleCommand(title);
        mViewCommands.beforeApply(command);
        // With no attached view, a queued command is kept and replayed on the next attach, and
        // afterApply is not reached.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportsLiveView mView : mViews) {
            mView.setTitle(title);
        }

        // afterApply lets the strategy finish only after every view has handled the call.
        mViewCommands.afterApply(command);
    }

    @Override
    public void setItems(List<StatHeader> items) {
        SetItemsCommand command = new SetItemsCommand(items);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportsLiveView mView : mViews) {
            mView.setItems(items);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each loading call has its own tag, so a new startLoading removes only the older
     * startLoading. Example: startLoading, setItems, stopLoading, then startLoading leaves the
     * queue as setItems, stopLoading, startLoading, and a reattached view replays them in that
     * order, ending with startLoading.
     */
    @Override
    public void startLoading() {
        StartLoadingCommand command = new StartLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportsLiveView mView : mViews) {
            mView.startLoading();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void stopLoading() {
        StopLoadingCommand command = new StopLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportsLiveView mView : mViews) {
            mView.stopLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * errorLoading is kept alongside the last startLoading, not in place of it, so a reattached
     * view receives both in the order they were last called.
     */
    @Override
    public void errorLoading() {
        ErrorLoadingCommand command = new ErrorLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportsLiveView mView : mViews) {
            mView.errorLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The picker command is never stored, so a view recreated while the picker is open does not
     * get it reopened from this state.
     */
    @Override
    public void showDatePickerDialog(long dateTime) {
        ShowDatePickerDialogCommand command = new ShowDatePickerDialogCommand(dateTime);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportsLiveView mView : mViews) {
            mView.showDatePickerDialog(dateTime);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideDatePickerDialog() {
        HideDatePickerDialogCommand command = new HideDatePickerDialogCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ReportsLiveView mView : mViews) {
            mView.hideDatePickerDialog();
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Only the latest title is kept; a new title replaces the queued one.
     */
    public class SetTitleCommand extends ViewCommand<ReportsLiveView> {
        public final String title;

        SetTitleCommand(String title) {
            super("setTitle", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(ReportsLiveView mvpView) {
            mvpView.setTitle(title);
        }
    }


    public class SetItemsCommand extends ViewCommand<ReportsLiveView> {
        /**
         * The field name differs from the interface parameter, but it holds the same list passed
         * to setItems, with no copy made here.
         */
        public final List<StatHeader> parentReportsLive;

        SetItemsCommand(List<StatHeader> parentReportsLive) {
            super("setItems", AddToEndSingleStrategy.class);
            this.parentReportsLive = parentReportsLive;
        }

        @Override
        public void apply(ReportsLiveView mvpView) {
            mvpView.setItems(parentReportsLive);
        }
    }


    public class StartLoadingCommand extends ViewCommand<ReportsLiveView> {
        StartLoadingCommand() {
            super("startLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReportsLiveView mvpView) {
            mvpView.startLoading();
        }
    }


    public class StopLoadingCommand extends ViewCommand<ReportsLiveView> {
        StopLoadingCommand() {
            super("stopLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReportsLiveView mvpView) {
            mvpView.stopLoading();
        }
    }


    public class ErrorLoadingCommand extends ViewCommand<ReportsLiveView> {
        ErrorLoadingCommand() {
            super("errorLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ReportsLiveView mvpView) {
            mvpView.errorLoading();
        }
    }


    public class ShowDatePickerDialogCommand extends ViewCommand<ReportsLiveView> {
        /**
         * Milliseconds value forwarded as is to showDatePickerDialog.
         */
        public final long time;

        ShowDatePickerDialogCommand(long time) {
            super("showDatePickerDialog", SkipStrategy.class);
            this.time = time;
        }

        @Override
        public void apply(ReportsLiveView mvpView) {
            mvpView.showDatePickerDialog(time);
        }
    }


    public class HideDatePickerDialogCommand extends ViewCommand<ReportsLiveView> {
        HideDatePickerDialogCommand() {
            super("hideDatePickerDialog", SkipStrategy.class);
        }

        @Override
        public void apply(ReportsLiveView mvpView) {
            mvpView.hideDatePickerDialog();
        }
    }
}
