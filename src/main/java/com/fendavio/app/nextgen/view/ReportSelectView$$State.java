/*
 * Records and forwards every ReportSelectView call from ReportSelectPresenter so that the MVP
 * library can replay view state to views that attach later. Each method wraps its arguments in a
 * command, lets the command queue apply that command's strategy through beforeApply, calls the
 * same method on every attached view, then calls afterApply. With no view attached, beforeApply
 * still runs but nothing is delivered and afterApply is not reached. The nested command classes
 * hold the arguments and choose the strategy: AddToEndStrategy keeps every call,
 * AddToEndSingleStrategy keeps only the latest setItems, and SkipStrategy keeps none.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import io.realm.RealmResults;

public class ReportSelectView$$State extends MvpViewState<ReportSelectView> implements ReportSelectView {
    @Override
    public void setStore(Store store) {
        SetStoreCommand setStoreCommand = new SetStoreCommand(store);
        // Recording happens before the attached-view check, so a call made while no view is
        // attached can still be replayed later.
        mViewCommands.beforeApply(setStoreCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportSelectView view : mViews) {
            view.setStore(store);
        }

        mViewCommands.afterApply(setStoreCommand);
    }

    @Override
    public void controlButtons(Store store) {
        ControlButtonsCommand controlButtonsCommand = new ControlButtonsCommand(store);
        mViewCommands.beforeApply(controlButtonsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportSelectView view : mViews) {
            view.controlButtons(store);
        }

        mViewCommands.afterApply(controlButtonsCommand);
    }

    @Override
    public void showGeoCheckingDialog() {
        ShowGeoCheckingDialogCommand showGeoCheckingDialogCommand = new ShowGeoCheckingDialogCommand();
        mViewCommands.beforeApply(showGeoCheckingDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportSelectView view : mViews) {
            view.showGeoCheckingDialog();
        }

        mViewCommands.afterApply(showGeoCheckingDialogCommand);
    }

    @Override
    public void hideGeoCheckingDialog() {
        HideGeoCheckingDialogCommand hideGeoCheckingDialogCommand = new HideGeoCheckingDialogCommand();
        mViewCommands.beforeApply(hideGeoCheckingDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportSelectView view : mViews) {
            view.hideGeoCheckingDialog();
        }

        mViewCommands.afterApply(hideGeoCheckingDialogCommand);
    }

    @Override
    public void showGeoNotCorrectDialog(Float aFloat, boolean isError) {
        ShowGeoNotCorrectDialogCommand showGeoNotCorrectDialogCommand = new ShowGeoNotCorrectDialogCommand(aFloat, isError);
        mViewCommands.beforeApply(showGeoNotCorrectDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportSelectView view : mViews) {
            view.showGeoNotCorrectDialog(aFloat, isError);
        }

        mViewCommands.afterApply(showGeoNotCorrectDialogCommand);
    }

    @Override
    public void hideGeoNotCorrectDialog() {
        HideGeoNotCorrectDialogCommand hideGeoNotCorrectDialogCommand = new HideGeoNotCorrectDialogCommand();
        mViewCommands.beforeApply(hideGeoNotCorrectDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportSelectView view : mViews) {
            view.hideGeoNotCorrectDialog();
        }

        mViewCommands.afterApply(hideGeoNotCorrectDialogCommand);
    }

    @Override
    public void showGeoCheatedDialog() {
        ShowGeoCheatedDialogCommand showGeoCheatedDialogCommand = new ShowGeoCheatedDialogCommand();
        mViewCommands.beforeApply(showGeoCheatedDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportSelectView view : mViews) {
            view.showGeoCheatedDialog();
        }

        mViewCommands.afterApply(showGeoCheatedDialogCommand);
    }

    @Override
    public void hideGeoCheatedDialog() {
        HideGeoCheatedDialogCommand hideGeoCheatedDialogCommand = new HideGeoCheatedDialogCommand();
        mViewCommands.beforeApply(hideGeoCheatedDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportSelectView view : mViews) {
            view.hideGeoCheatedDialog();
        }

        mViewCommands.afterApply(hideGeoCheatedDialogCommand);
    }

    @Override
    public void showCommentDialog(Long id) {
        ShowCommentDialogCommand showCommentDialogCommand = new ShowCommentDialogCommand(id);
        mViewCommands.beforeApply(showCommentDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportSelectView view : mViews) {
            view.showCommentDialog(id);
        }

        mViewCommands.afterApply(showCommentDialogCommand);
    }

    @Override
    public void hideCommentDialog(Long id) {
        HideCommentDialogCommand hideCommentDialogCommand = new HideCommentDialogCommand(id);
        mViewCommands.beforeApply(hideCommentDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportSelectView view : mViews) {
            view.hideCommentDialog(id);
        }

        mViewCommands.afterApply(hideCommentDialogCommand);
    }

    @Override
    public void startGeo(GeolocationType geolocationType) {
        StartGeoCommand startGeoCommand = new StartGeoCommand(geolocationType);
        mViewCommands.beforeApply(startGeoCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportSelectView view : mViews) {
            view.startGeo(geolocationType);
        }

        mViewCommands.afterApply(startGeoCommand);
    }

    @Override
    public void setItems(RealmResults<Report> realmResults) {
        SetItemsCommand setItemsCommand = new SetItemsCommand(realmResults);
        mViewCommands.beforeApply(setItemsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (ReportSelectView view : mViews) {
            view.setItems(realmResults);
        }

        mViewCommands.afterApply(setItemsCommand);
    }

    /**
     * The tag passed to super is the method name, and AddToEndSingleStrategy matches on that tag
     * to find the earlier command to remove.
     */
    public class SetItemsCommand extends ViewCommand<ReportSelectView> {
        public final RealmResults<Report> reportsList;

        SetItemsCommand(RealmResults<Report> reportsList) {
            super("setItems", AddToEndSingleStrategy.class);
            this.reportsList = reportsList;
        }

        @Override
        public void apply(ReportSelectView mvpView) {
            mvpView.setItems(reportsList);
        }
    }

    public class StartGeoCommand extends ViewCommand<ReportSelectView> {
        public final GeolocationType geolocationTyp;

        StartGeoCommand(GeolocationType geolocationTyp) {
            super("startGeo", SkipStrategy.class);
            this.geolocationTyp = geolocationTyp;
        }

        @Override
        public void apply(ReportSelectView mvpView) {
            mvpView.startGeo(geolocationTyp);
        }
    }

    public class HideCommentDialogCommand extends ViewCommand<ReportSelectView> {
        /**
         * storeId travels with the command so that the view receives the store it belongs to.
         */
        public final Long storeId;

        HideCommentDialogCommand(Long storeId) {
            super("hideCommentDialog", SkipStrategy.class);
            this.storeId = storeId;
        }

        @Override
        public void apply(ReportSelectView mvpView) {
            mvpView.hideCommentDialog(storeId);
        }
    }

    public class ShowCommentDialogCommand extends ViewCommand<ReportSelectView> {
        public final Long storeId;

        ShowCommentDialogCommand(Long storeId) {
            super("showCommentDialog", SkipStrategy.class);
            this.storeId = storeId;
        }

        @Override
        public void apply(ReportSelectView mvpView) {
            mvpView.showCommentDialog(storeId);
        }
    }

    /**
     * The hide and show commands for each dialog share AddToEndStrategy, so their order in the
     * queue decides which dialog state a replay ends with.
     */
    public class HideGeoCheatedDialogCommand extends ViewCommand<ReportSelectView> {
        HideGeoCheatedDialogCommand() {
            super("hideGeoCheatedDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReportSelectView mvpView) {
            mvpView.hideGeoCheatedDialog();
        }
    }

    public class ShowGeoCheatedDialogCommand extends ViewCommand<ReportSelectView> {
        ShowGeoCheatedDialogCommand() {
            super("showGeoCheatedDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReportSelectView mvpView) {
            mvpView.showGeoCheatedDialog();
        }
    }

    public class HideGeoNotCorrectDialogCommand extends ViewCommand<ReportSelectView> {
        HideGeoNotCorrectDialogCommand() {
            super("hideGeoNotCorrectDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReportSelectView mvpView) {
            mvpView.hideGeoNotCorrectDialog();
        }
    }

    public class ShowGeoNotCorrectDialogCommand extends ViewCommand<ReportSelectView> {
        /**
         * meters is null when the presenter reports a failed check.
         */
        public final Float meters;
        public final boolean isError;

        ShowGeoNotCorrectDialogCommand(Float meters, boolean isError) {
            super("showGeoNotCorrectDialog", AddToEndStrategy.class);
            this.meters = meters;
            this.isError = isError;
        }

        @Override
        public void apply(ReportSelectView mvpView) {
            mvpView.showGeoNotCorrectDialog(meters, isError);
        }
    }

    public class HideGeoCheckingDialogCommand extends ViewCommand<ReportSelectView> {
        HideGeoCheckingDialogCommand() {
            super("hideGeoCheckingDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReportSelectView mvpView) {
            mvpView.hideGeoCheckingDialog();
        }
    }

    /**
     * Both checking-dialog commands use AddToEndStrategy, so a replay shows and then hides the
     * dialog once for each finished check.
     */
    public class ShowGeoCheckingDialogCommand extends ViewCommand<ReportSelectView> {
        ShowGeoCheckingDialogCommand() {
            super("showGeoCheckingDialog", AddToEndStrategy.class);
        }

        @Override
        public void apply(ReportSelectView mvpView) {
            mvpView.showGeoCheckingDialog();
        }
    }

    /**
     * The command holds the store object it was called with, and replay passes that same object to
     * the view.
     */
    public class ControlButtonsCommand extends ViewCommand<ReportSelectView> {
        public final Store store;

        ControlButtonsCommand(Store store) {
            super("controlButtons", AddToEndStrategy.class);
            this.store = store;
        }

        @Override
        public void apply(ReportSelectView mvpView) {
            mvpView.controlButtons(store);
        }
    }

    /**
     * A command is recorded on every attach, because the presenter calls setStore each time a view
     * attaches.
     */
    public class SetStoreCommand extends ViewCommand<ReportSelectView> {
        public final Store store;

        SetStoreCommand(Store store) {
            super("setStore", AddToEndStrategy.class);
            this.store = store;
        }

        @Override
        public void apply(ReportSelectView mvpView) {
            mvpView.setStore(store);
        }
    }
}
