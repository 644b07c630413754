/*
 * Stands between the presenter and the attached comment dialog views. refreshView wraps the report
 * in a command, hands it to the command queue, calls every attached view directly, and then
 * reports the command as applied. Under the one-execution strategy, a refresh issued while no view
 * is attached stays queued and reaches only the next view that attaches.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.fendavio.realm.dbmodel.Report;

public class CommentDialogView$$State extends MvpViewState<CommentDialogView> implements CommentDialogView {

	@Override
	public void refreshView(Report item) {
		RefreshViewCommand refreshViewCommand = new RefreshViewCommand(item);
		mViewCommands.beforeApply(refreshViewCommand);

		// With no view attached, the method returns before afterApply, so the command is still
		// pending for the next view.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(CommentDialogView view : mViews) {
			view.refreshView(item);
		}

		mViewCommands.afterApply(refreshViewCommand);
	}

	/**
	 * Keeps the report so a deferred replay passes the same object the presenter sent.
	 */
	public class RefreshViewCommand extends ViewCommand<CommentDialogView> {
		public final Report report;

		RefreshViewCommand(Report item) {
			super("refreshView", OneExecutionStateStrategy.class);
			this.report = item;
		}

		@Override
		public void apply(CommentDialogView mvpView) {
			mvpView.refreshView(report);
		}
	}
}
