/*
 * Task screen view contract that adds item refresh, hotline dialog and photo calls to TaskVIew;
 * the skip strategies deliver those only to views attached at call time.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;

public interface ReportTasksView extends TaskVIew {

    @StateStrategyType(SkipStrategy.class)
    void updateAdapterItemByRV(ReportValue reportValue);

    @StateStrategyType(SkipStrategy.class)
    void displayHotlineDialog(ReportValue reportValue);

    /**
     * No annotation here, so the library default applies; the generated state queues it with
     * AddToEndStrategy.
     */
    void hideHotlineDialog();

    @StateStrategyType(SkipStrategy.class)
    void makePhoto(Report report, ReportValue reportValue);
}
