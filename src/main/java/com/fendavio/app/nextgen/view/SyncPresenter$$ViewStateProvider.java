/*
 * Supplies a new SyncView$$State whenever the MVP framework asks this provider for the presenter's
 * view state.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SyncPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SyncView$$State();
  }
}
