/*
 * Supplies the MVP library with a new ReportSkuTaskView$$State as the view state for
 * ReportSkuTaskPresenter.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ReportSkuTaskPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ReportSkuTaskView$$State();
    }
}
