/*
 * Stands in for the attached login views. Each of the three methods builds a command, hands it to
 * the command queue, calls every attached view, and then calls afterApply. Status text and
 * lost-password commands use AddToEndStrategy, so they stay queued and are replayed to views that
 * attach later. enterToApp uses SkipStrategy, so it reaches only the views attached at the time of
 * the call.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class LoginView$$State extends MvpViewState<LoginView> implements LoginView {

	@Override
	public void setLoginStatusText(int resId) {
		SetLoginStatusTextCommand setLoginStatusTextCommand = new SetLoginStatusTextCommand(resId);
		mViewCommands.beforeApply(setLoginStatusTextCommand);

		// When no view is attached, the command keeps whatever place its strategy gave it in
		// beforeApply, and afterApply is skipped.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(LoginView view : mViews) {
			view.setLoginStatusText(resId);
		}

		mViewCommands.afterApply(setLoginStatusTextCommand);
	}

	@Override
	public void displayLostPasswordText(boolean hide) {
		DisplayLostPasswordTextCommand displayLostPasswordTextCommand = new DisplayLostPasswordTextCommand(hide);
		mViewCommands.beforeApply(displayLostPasswordTextCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(LoginView view : mViews) {
			view.displayLostPasswordText(hide);
		}

		mViewCommands.afterApply(displayLostPasswordTextCommand);
	}

	@Override
	public void enterToApp() {
		EnterToAppCommand enterToAppCommand = new EnterToAppCommand();
		mViewCommands.beforeApply(enterToAppCommand);

		// With SkipStrategy, this early return means an entry call made while nothing is attached
		// is lost rather than deferred.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(LoginView view : mViews) {
			view.enterToApp();
		}

		mViewCommands.afterApply(enterToAppCommand);
	}

	/**
	 * Takes no arguments; replay only repeats the call.
	 */
	public class EnterToAppCommand extends ViewCommand<LoginView> {
		EnterToAppCommand() {
			super("enterToApp", SkipStrategy.class);
		}

		@Override
		public void apply(LoginView mvpView) {
			mvpView.enterToApp();
		}
	}

	/**
	 * Stores the flag so a later replay hides or shows the text exactly as first requested.
	 */
	public class DisplayLostPasswordTextCommand extends ViewCommand<LoginView> {
		public final boolean hide;

		DisplayLostPasswordTextCommand(boolean hide) {
			super("displayLostPasswordText", AddToEndStrategy.class);
			this.hide = hide;
		}

		@Override
		public void apply(LoginView mvpView) {
			mvpView.displayLostPasswordText(hide);
		}
	}

	/**
	 * Stores the resource id, so a view attaching later receives the same status text.
	 */
	public class SetLoginStatusTextCommand extends ViewCommand<LoginView> {
		public final int resId;

		SetLoginStatusTextCommand(int resId) {
			super("setLoginStatusText", AddToEndStrategy.class);
			this.resId = resId;
		}

		@Override
		public void apply(LoginView mvpView) {
			mvpView.setLoginStatusText(resId);
		}
	}
}
