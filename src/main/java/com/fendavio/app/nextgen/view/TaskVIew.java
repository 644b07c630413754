/*
 * Adds task-page calls to ReportView. setAdapter keeps only its latest list for views that attach
 * later. The planogram, barcode and page-ready calls use SkipStrategy, so they reach only the
 * views attached when they are sent.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.fendavio.app.nextgen.adapters.taskAdapter.HeaderItem;
import com.fendavio.app.nextgen.uimodel.BarCode;
import com.fendavio.app.nextgen.uimodel.Planogram;

import java.util.List;

public interface TaskVIew extends ReportView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setAdapter(List<HeaderItem> items);

    @StateStrategyType(SkipStrategy.class)
    void displayPlanogram(Planogram planogram);

    @StateStrategyType(SkipStrategy.class)
    void displayBarcode(BarCode data);

    @StateStrategyType(SkipStrategy.class)
    void isPageReady();
}
