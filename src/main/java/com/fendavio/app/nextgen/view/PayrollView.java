/*
 * Contract for the payroll list screen: showing entries, three loading states, and an info dialog
 * for one entry. The annotations set how Moxy stores each call. List and loading calls are kept
 * for replay to views that attach later; dialog calls are not.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.fendavio.infrastructure.protocol.PayrollEntry;

import java.util.List;

public interface PayrollView extends MvpView {
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setItems(List<PayrollEntry> payrollEntries);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void startLoading();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void stopLoading();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void errorLoading();

    @StateStrategyType(SkipStrategy.class)
    void showInfoDialog(PayrollEntry payrollEntry);

    @StateStrategyType(SkipStrategy.class)
    void hideInfoDialog();
}
