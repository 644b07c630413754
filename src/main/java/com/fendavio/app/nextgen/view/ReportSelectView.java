/*
 * Declares the calls ReportSelectPresenter makes on its view; the view state records and replays
 * each call according to its strategy.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import io.realm.RealmResults;

public interface ReportSelectView extends MvpView {

    /**
     * Methods with no annotation are recorded with AddToEndStrategy, as ReportSelectView$$State
     * shows.
     */
    void setStore(Store store);

    void controlButtons(Store store);

    void showGeoCheckingDialog();

    void hideGeoCheckingDialog();

    void showGeoNotCorrectDialog(Float aFloat, boolean isError);

    void hideGeoNotCorrectDialog();

    void showGeoCheatedDialog();

    void hideGeoCheatedDialog();

    /**
     * SkipStrategy calls are not stored, so only views attached at the time of the call receive
     * them.
     */
    @StateStrategyType(SkipStrategy.class)
    void showCommentDialog(Long id);

    @StateStrategyType(SkipStrategy.class)
    void hideCommentDialog(Long id);

    @StateStrategyType(SkipStrategy.class)
    void startGeo(GeolocationType geolocationType);

    /**
     * Only the latest list is kept for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setItems(RealmResults<Report> reportsList);
}
