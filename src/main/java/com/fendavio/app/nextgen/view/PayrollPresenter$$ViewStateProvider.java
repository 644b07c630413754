/*
 * Gives Moxy a new PayrollView$$State each time PayrollPresenter needs its view state.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PayrollPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PayrollView$$State();
    }
}
