/*
 * Shows a report's SKU tasks as a sectioned list that a category spinner filters, and acts as the
 * view for ReportSkuTaskPresenter. The presenter pushes whole lists through showTasks and single
 * SKU changes through updateSkuItem, and it asks for dialogs through the show methods. After each
 * SKU change the done/total counter is refreshed. That refresh shows the forward button only when
 * the two counts match and the report is not locked, and goForward then validates the tasks before
 * navigating. The list's scroll state is saved to the presenter on pause and applied again after
 * each showTasks.
 */
package com.fendavio.app.nextgen.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.uimodel.BarCode;
import com.fendavio.app.nextgen.uimodel.MediaItem;
import com.fendavio.app.nextgen.uimodel.TaskCategory;
import com.fendavio.realm.dbmodel.Sku;

import base.BaseFragment;

import dialog.BarCodeDialogFragment;
import dialog.HotlineDialogFragment;
import dialog.MediaViewerDialogFragment;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import item.SkuSectionItem;
import item.SkuSubItem;
import item.SkuTaskItem;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import manager.TaskManager;

import presenter.ReportSkuTaskPresenter;
import presenter.ReportSkuTaskView;

import z0.p_2;
import z0.z_2;

public class ReportSkuTaskFragment extends BaseFragment implements ReportSkuTaskView {

	/**
	 * Must be set before onCreateView, which already reads the report and its contract title
	 * through it.
	 */
	ReportSkuTaskPresenter presenter;

	private RecyclerView tasksList;

	private TextView completedTasksView;
	/**
	 * Supplies the validation, next-step, progress and lock checks that drive the forward button
	 * and navigation.
	 */
	private TaskManager taskManager = FendavioApplication.getInstance().getAppComponent().getTaskManager();
	private boolean spinnerInitialized = false;

	private void onToolbarForward(View v) {
		goForward();

	}

	/**
	 * Used as the Optional filter in showTasks: only the list's layout manager is checked, and the
	 * saved state itself is not inspected.
	 */
	private boolean hasLayoutManager(Parcelable ps) {
		return tasksList.getLayoutManager() != null;
	}

	private void restoreLayoutState(Parcelable ps) {
		tasksList.getLayoutManager().onRestoreInstanceState(ps);
	}

	/**
	 * Finds the task item whose Sku equals the given one and copies its completed and hotline
	 * flags onto it. Both that item and its section are redrawn. The method stops at the first
	 * match, and an SKU that matches no item changes nothing.
	 */
	@Override
	public void updateSkuItem(Sku sku) {

		// With no adapter, showTasks has not yet run for this view, so there is no item to update.
		if (tasksList.getAdapter() == null) {
			return;
		}

		t7.b_2 adapter = (t7.b_2) tasksList.getAdapter();
		for (SkuSectionItem s : (List<SkuSectionItem>) adapter.D0()) {

			for (SkuSubItem i : s.getSubItems()) {
				SkuTaskItem su = (SkuTaskItem) i;

				if (su.getSku()
						.equals(sku)) {
					boolean completed = sku.getCompleted();
					boolean hotline = sku.isNeedHotline();
					su.setCompleted(completed);
					su.setNeedHotline(hotline);
					int pos = adapter.F0(su);
					adapter.notifyItemChanged(pos, t7.d_2.CHANGE);
					// The enclosing section is redrawn too, so that it reflects the changed
					// sub-item.
					adapter.notifyItemChanged(adapter.F0(s), t7.d_2.CHANGE);
					updateCompletedCount();
					return;
				}
			}

		}

	}

	/**
	 * Hides the forward button first. If validation fails, nothing else happens and the button
	 * stays hidden until updateCompletedCount shows it again. Otherwise the report's guid goes to
	 * the forward action when another step exists, and R.id.reportHubFragment is used when none
	 * does.
	 */
	public void goForward() {
		((MainActivity) getActivity()).hideForwardButton();
		if (taskManager.validateSkuTasks(presenter.getReport())) {
			if (taskManager.hasNextStep(presenter.getReport())) {
				p_2 result = ReportSkuTaskFragmentDirections.Companion.actionForward(presenter.getReport()
						.getGuid());

				z_2.c(requireView())
						.Q(result);
			} else {
				z_2.c(requireView())
						.W(R.id.reportHubFragment, false);
			}
		}
	}

	/**
	 * The progress pair is shown as "second / first": for first = 5 and second = 3 the text is "3
	 * / 5". The button appears only once both are equal, and a locked report leaves it as it is.
	 */
	public void updateCompletedCount() {

		Pair r = taskManager.getSkuTaskProgress(presenter.getReport());
		completedTasksView.setText(String.format("%s / %s", r.second, r.first));

		if (!taskManager.isReportLocked(presenter.getReport())) {
			if (Objects.equals(r.second, r.first)) {
				((MainActivity) getActivity()).showForwardButton(this::onToolbarForward);
			} else {
				((MainActivity) getActivity()).hideForwardButton();
			}
		}

	}

	/**
	 * requireArguments throws if the fragment was created without a reportId argument.
	 */
	ReportSkuTaskPresenter createPresenter() {
		ReportSkuTaskFragmentArgs args = ReportSkuTaskFragmentArgs.fromBundle(requireArguments());
		String reportId = args.getReportId();
		return new ReportSkuTaskPresenter(reportId);
	}

	/**
	 * The SKU id and report id are passed by key, and this fragment is set as the dialog's target
	 * with request code 0.
	 */
	@Override
	public void showHotlineDialog(Sku sku) {
		HotlineDialogFragment n = new HotlineDialogFragment();
		n.setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.FullScreenImageDialogStyle);
		n.setTargetFragment(ReportSkuTaskFragment.this, 0);
		Bundle b = new Bundle();
		b.putSerializable("sku", sku.getId());
		b.putString("report", presenter.getReportId());
		n.setArguments(b);
		n.show(getFragmentManager(), "hotline_dialog");
	}

	@Override
	public void showPlanogram(MediaItem pdf) {
		MediaViewerDialogFragment orderPhotoFragment = new MediaViewerDialogFragment();
		Bundle args = new Bundle();
		args.putSerializable("media", pdf);
		orderPhotoFragment.setArguments(args);
		orderPhotoFragment.show(requireFragmentManager(), "planogram");
	}

	@Override
	public void showBarCode(BarCode code) {
		BarCodeDialogFragment.newInstance(code)
				.show(requireFragmentManager(),
						BarCodeDialogFragment.class.getSimpleName());
	}

	/**
	 * The menu provider is tied to the view lifecycle at RESUMED, so its forward item calls
	 * goForward only while the view is resumed.
	 */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		setToolbarTitle(R.string.title_report_numbers);

		requireActivity().addMenuProvider(new MenuProvider() {

			@Override
			public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {

				if (menuItem.getItemId() == R.id.menu_forward) {
					goForward();
					return true;
				}
				return false;
			}

			@Override
			public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
				menuInflater.inflate(R.menu.fields_edit, menu);
			}

		}, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

		setToolbarSubtitle((presenter.getReport()
				.getContract()
				.getTitle()));
		// ADJUST_RESIZE lets the window shrink for the soft keyboard.
		getActivity().getWindow()
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		FrameLayout root = (FrameLayout) inflater.inflate(R.layout.report_tasks_fragment, container, false);
		tasksList = root.findViewById(R.id.tasks_list);
		Spinner spinner = root.findViewById(R.id.category_spinner);
		completedTasksView = root.findViewById(R.id.completed_tasks);

		ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getContext(),
				R.layout.spinner_list_style,
				getResources().getStringArray(R.array.task_category_values));

		adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

		spinner.setAdapter(adapter);
		// Under the listener's position-to-ordinal mapping, position 1 is TaskCategory.Category;
		// this call also triggers the first callback, which is skipped.
		spinner.setSelection(1);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

				// The first callback comes from the initial setSelection and is skipped
				if (!spinnerInitialized) {
					spinnerInitialized = true;
				} else {
					// The position is used directly as an enum ordinal, so the spinner array must
					// have no more entries than TaskCategory.
					presenter.filterTasks(TaskCategory.getTaskById(position));

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
				presenter.filterTasks(TaskCategory.ALL);

			}
		});
		return root;
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

	}

	@Override
	public void onDestroyView() {

		// The fragment outlives its view, so the old list and views are released here, and the
		// spinner built by the next onCreateView skips its first callback again.
		spinnerInitialized = false;
		tasksList.setAdapter(null);
		tasksList = null;
		completedTasksView = null;
		super.onDestroyView();

	}

	/**
	 * The layout state saved here is what showTasks restores when the list is shown again.
	 */
	@Override
	public void onPause() {
		super.onPause();

		dd.c_2
				.c()
				.q(this);

		presenter.saveListState(tasksList.getLayoutManager()
				.onSaveInstanceState());
	}

	/**
	 * On the first call for a view this builds the adapter, layout manager, animator and divider
	 * decoration. Later calls hand the new list to the existing adapter, so the decoration is not
	 * added twice.
	 */
	@Override
	public void showTasks(List<SkuSectionItem> tasks) {

		if (tasksList.getAdapter() != null) {
			t7.b_2 adapter =
					(t7.b_2) tasksList.getAdapter();
			adapter.I1(tasks);
		} else {
			t7.b_2 adapter =
					new t7.b_2<>(tasks);

			adapter.B1(true);
			adapter.r0();

			SmoothScrollLinearLayoutManager layout = new SmoothScrollLinearLayoutManager(getContext());

			tasksList.setLayoutManager(layout);
			tasksList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
			tasksList.addItemDecoration(new u7.a_2(getContext()).l(R.layout.report_task_item)
					.w()
					.x(2));

			tasksList.setAdapter(adapter);
		}

		// Applied after the data is set, so the saved scroll position refers to the new rows.
		java.util.Optional.ofNullable(presenter.getListState())
				.filter(ps -> hasLayoutManager(ps))
				.ifPresent(value -> restoreLayoutState(value));

	}

}
