/*
 * Supplies ReportTasksPresenter's view state: each getViewState call builds and returns a new
 * ReportTasksView$$State instance.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ReportTasksPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		ReportTasksView$$State viewState = new ReportTasksView$$State();
		return viewState;
	}
}
