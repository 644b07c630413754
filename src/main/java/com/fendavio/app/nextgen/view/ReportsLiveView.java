/*
 * Contract for the live reports screen: title, statistic headers, loading start, stop and error,
 * and date picker show and hide. The annotations choose each call's queue strategy, which
 * ReportsLiveView$$State follows.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.fendavio.app.nextgen.adapters.statisticAdapter.StatHeader;

import java.util.List;

public interface ReportsLiveView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTitle(String title);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setItems(List<StatHeader> items);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void startLoading();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void stopLoading();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void errorLoading();

    /**
     * Skipped calls are not replayed after the view reattaches.
     */
    @StateStrategyType(SkipStrategy.class)
    void showDatePickerDialog(long dateTime);

    @StateStrategyType(SkipStrategy.class)
    void hideDatePickerDialog();
}
