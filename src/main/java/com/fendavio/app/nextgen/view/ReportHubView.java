/*
 * Hub screen contract for a report, built on ReportView. Report data and the chore list are kept
 * for replay to views that attach later; change notices are not kept.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.fendavio.app.nextgen.uimodel.Chore;
import com.fendavio.realm.dbmodel.Report;

import java.util.List;

public interface ReportHubView extends ReportView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setData(Report report);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setItems(List<Chore> data, Report report);

    @StateStrategyType(SkipStrategy.class)
    void onReportChanged(Report updatedReport);
}
