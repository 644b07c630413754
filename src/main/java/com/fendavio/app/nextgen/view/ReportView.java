/*
 * View contract whose single call sets the toolbar color from a read-only flag and is never
 * replayed.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface ReportView extends MvpView {

    @StateStrategyType(SkipStrategy.class)
    void setToolbarColor(boolean isReadOnly);
}
