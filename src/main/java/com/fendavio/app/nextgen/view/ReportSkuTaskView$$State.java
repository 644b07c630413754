/*
 * Buffers the calls made on ReportSkuTaskView so that every attached view receives each one and a
 * view that attaches later can be brought up to date. Each interface method wraps its arguments in
 * a matching command and passes it to mViewCommands.beforeApply. It then forwards the call to
 * every view in mViews and reports it through afterApply. The strategy given to each command
 * decides what the queue keeps: setAdapter uses AddToEndSingleStrategy, so only its latest list is
 * kept for replay, while every other command uses SkipStrategy and nothing is kept. When no view
 * is attached the method returns right after beforeApply, so a skip-strategy call made at that
 * moment is lost.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.fendavio.app.nextgen.adapters.taskAdapter.HeaderItem;
import com.fendavio.app.nextgen.uimodel.BarCode;
import com.fendavio.app.nextgen.uimodel.Planogram;
import com.fendavio.realm.dbmodel.Sku;

import java.util.List;

/**
 * The methods other than updateAdapterItemBySKU and displayHotlineDialog are declared on the
 * interface that ReportSkuTaskView extends.
 */
public class ReportSkuTaskView$$State extends MvpViewState<ReportSkuTaskView> implements ReportSkuTaskView
{
	@Override
	public void updateAdapterItemBySKU(Sku sku) {
		UpdateAdapterItemBySKUCommand updateAdapterItemBySKUCommand = new UpdateAdapterItemBySKUCommand(sku);
		// beforeApply runs before the early return below, so the command's strategy is applied to
		// the queue even when no view is attached.
		mViewCommands.beforeApply(updateAdapterItemBySKUCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ReportSkuTaskView view : mViews) {
			view.updateAdapterItemBySKU(sku);
		}

		mViewCommands.afterApply(updateAdapterItemBySKUCommand);
	}

	public class UpdateAdapterItemBySKUCommand extends ViewCommand<ReportSkuTaskView> {
		public final Sku sku;

		UpdateAdapterItemBySKUCommand(Sku sku) {
			// The name string identifies the command in the queue; with SkipStrategy it is never
			// replayed, so a view that attaches after this call misses the item update.
			super("updateAdapterItemBySKU", SkipStrategy.class);
			this.sku = sku;
		}

		@Override
		public void apply(ReportSkuTaskView mvpView) {
			mvpView.updateAdapterItemBySKU(sku);
		}
	}
	@Override
	public void displayHotlineDialog(Sku sku) {
		DisplayHotlineDialogCommand displayHotlineDialogCommand = new DisplayHotlineDialogCommand(sku);
		mViewCommands.beforeApply(displayHotlineDialogCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ReportSkuTaskView view : mViews) {
			view.displayHotlineDialog(sku);
		}

		mViewCommands.afterApply(displayHotlineDialogCommand);
	}

	public class DisplayHotlineDialogCommand extends ViewCommand<ReportSkuTaskView> {
		public final Sku sku;

		DisplayHotlineDialogCommand(Sku sku) {
			// A hotline dialog opened this way is not reopened when a view re-attaches, because
			// SkipStrategy keeps nothing in the queue.
			super("displayHotlineDialog", SkipStrategy.class);
			this.sku = sku;
		}

		@Override
		public void apply(ReportSkuTaskView mvpView) {
			mvpView.displayHotlineDialog(sku);
		}
	}
	@Override
	public void setAdapter(List<HeaderItem> items) {
		SetAdapterCommand setAdapterCommand = new SetAdapterCommand(items);
		mViewCommands.beforeApply(setAdapterCommand);

		// The return here skips afterApply, but the command is already queued by beforeApply, so
		// the list still reaches the next view to attach.
		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ReportSkuTaskView view : mViews) {
			view.setAdapter(items);
		}

		mViewCommands.afterApply(setAdapterCommand);
	}

	public class SetAdapterCommand extends ViewCommand<ReportSkuTaskView> {
		/**
		 * Holds the caller's list by reference, so later changes to that list are what a replay
		 * delivers.
		 */
		public final List<HeaderItem> items;

		SetAdapterCommand(List<HeaderItem> items) {
			// AddToEndSingleStrategy replaces any earlier setAdapter command, so a newly attached
			// view gets only the most recent item list, not every list sent before it.
			super("setAdapter", AddToEndSingleStrategy.class);
			this.items = items;
		}

		@Override
		public void apply(ReportSkuTaskView mvpView) {
			mvpView.setAdapter(items);
		}
	}
	@Override
	public void displayPlanogram(Planogram planogram) {
		DisplayPlanogramCommand displayPlanogramCommand = new DisplayPlanogramCommand(planogram);
		mViewCommands.beforeApply(displayPlanogramCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ReportSkuTaskView view : mViews) {
			view.displayPlanogram(planogram);
		}

		mViewCommands.afterApply(displayPlanogramCommand);
	}

	public class DisplayPlanogramCommand extends ViewCommand<ReportSkuTaskView> {
		public final Planogram planogram;

		DisplayPlanogramCommand(Planogram planogram) {
			super("displayPlanogram", SkipStrategy.class);
			this.planogram = planogram;
		}

		@Override
		public void apply(ReportSkuTaskView mvpView) {
			mvpView.displayPlanogram(planogram);
		}
	}
	@Override
	public void isPageReady() {
		IsPageReadyCommand isPageReadyCommand = new IsPageReadyCommand();
		mViewCommands.beforeApply(isPageReadyCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ReportSkuTaskView view : mViews) {
			view.isPageReady();
		}

		mViewCommands.afterApply(isPageReadyCommand);
	}

	public class IsPageReadyCommand extends ViewCommand<ReportSkuTaskView> {
		IsPageReadyCommand() {
			super("isPageReady", SkipStrategy.class);
		}

		@Override
		public void apply(ReportSkuTaskView mvpView) {
			mvpView.isPageReady();
		}
	}
	@Override
	public void displayBarcode(BarCode code) {
		DisplayBarcodeCommand displayBarcodeCommand = new DisplayBarcodeCommand(code);
		mViewCommands.beforeApply(displayBarcodeCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ReportSkuTaskView view : mViews) {
			view.displayBarcode(code);
		}

		mViewCommands.afterApply(displayBarcodeCommand);
	}

	public class DisplayBarcodeCommand extends ViewCommand<ReportSkuTaskView> {
		public final BarCode barcode;

		DisplayBarcodeCommand(BarCode barcode) {
			super("displayBarcode", SkipStrategy.class);
			this.barcode = barcode;
		}

		@Override
		public void apply(ReportSkuTaskView mvpView) {
			mvpView.displayBarcode(barcode);
		}
	}
	@Override
	public void setToolbarColor(boolean isReadOnly) {
		SetToolbarColorCommand setToolbarColorCommand = new SetToolbarColorCommand(isReadOnly);
		mViewCommands.beforeApply(setToolbarColorCommand);

		if (mViews == null || mViews.isEmpty()) {
			return;
		}

		for(ReportSkuTaskView view : mViews) {
			view.setToolbarColor(isReadOnly);
		}

		mViewCommands.afterApply(setToolbarColorCommand);
	}

	public class SetToolbarColorCommand extends ViewCommand<ReportSkuTaskView> {
		/**
		 * Captured as a value when the call is made, unlike the list held by SetAdapterCommand.
		 */
		public final boolean isReadOnly;

		SetToolbarColorCommand(boolean isReadOnly) {
			super("setToolbarColor", SkipStrategy.class);
			this.isReadOnly = isReadOnly;
		}

		@Override
		public void apply(ReportSkuTaskView mvpView) {
			mvpView.setToolbarColor(isReadOnly);
		}
	}
}
