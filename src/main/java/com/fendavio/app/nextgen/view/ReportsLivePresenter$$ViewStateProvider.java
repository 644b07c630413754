/*
 * Gives the Moxy runtime a new ReportsLiveView$$State each time it asks for the view state of
 * ReportsLivePresenter.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

@SuppressWarnings("all")
public class ReportsLivePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    @SuppressWarnings("StringBufferReplaceableByString")
    public MvpViewState<? extends MvpView> getViewState() {
        return new ReportsLiveView$$State();
    }
}
