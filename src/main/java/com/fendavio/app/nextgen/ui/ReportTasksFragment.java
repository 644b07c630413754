/*
 * Shows a report's tasks as a sectioned list with a filter spinner, a progress counter and a
 * complete action, acting as the view that ReportTasksPresenter drives. The presenter supplies
 * sections, progress, lock state and a saved scroll state. The fragment sends filter changes back
 * to it and stores the layout manager state in s1 so showSections can restore it. Value updates
 * re-mark matching rows in the adapter, then refreshProgress decides whether the complete button
 * shows. navigateOnComplete, reached from the menu or that button, navigates only when both
 * progress counts match.
 */
package com.fendavio.app.nextgen.ui;

import screens.BarCodeDialog;
import screens.HotlineDialog;
import screens.PlanogramDialog;
import screens.ReportTasksArgs;
import screens.ValueDialog;

import model.TaskFilter;

import presentation.ReportTasksPresenter;
import presentation.ReportTasksView;

import common.NoResult;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.Log;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import navigation.Destination;
import navigation.NavigatorLookup;

import base.BaseFragment;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.uimodel.BarCode;
import com.fendavio.app.nextgen.uimodel.MediaItem;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;

import data.ReportStore;
import data.TaskNavigator;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import j$.util.Collection$_EL;
import j$.util.Optional;
import j$.util.stream.Collectors;

import java.util.List;

import res.Ids;
import res.Layouts;
import res.Menus;
import res.Styles;

import menus.MenuHandler;

import widgets.ClickAction;

public class ReportTasksFragment extends BaseFragment implements ReportTasksView {

    private static final String TAG = ReportTasksFragment.class.getSimpleName();
    /**
     * Both collaborators come from the application component when the fragment object is
     * constructed, so the application instance must already exist by then.
     */
    private final ReportStore taskStore = FendavioApplication.getInstance().getComponent().reportStore();
    private final TaskNavigator navigator = FendavioApplication.getInstance().getComponent().taskNavigator();
    /**
     * Must be assigned before g1 runs, because g1 reads the report title from it and every view
     * callback here dereferences it; createPresenter builds one from the fragment arguments.
     */
    ReportTasksPresenter presenter;
    private RecyclerView recyclerView;
    private TextView progressView;
    /**
     * Kept so dismissHotlineDialog can reach the most recently shown hotline dialog; cleared in
     * j1.
     */
    private HotlineDialog taskDialog;
    /**
     * Reset to false each time g1 builds the view, so the first onItemSelected call, which a
     * spinner fires for its initial selection, is swallowed instead of resetting the filter and
     * the saved scroll state.
     */
    private boolean spinnerPrimed = false;


    /**
     * Builds the adapter, layout manager, animator and decoration only on the first call, while
     * later calls swap the new sections into the existing adapter. Either way the presenter's
     * saved layout state is then reapplied, which is skipped when that state is null or no layout
     * manager is set.
     */
    @Override
    public void showSections(List<taskitems.TaskSection> sections) {
        if (recyclerView.getAdapter() != null) {
            flexible.SectionAdapter adapter = (flexible.SectionAdapter) recyclerView.getAdapter();
            adapter.updateItems(sections);
        } else {
            flexible.SectionAdapter adapter = new flexible.SectionAdapter(sections);
            adapter.setStickyHeaders(true); // headers Sticky
            adapter.showHeaders();
            SmoothScrollLinearLayoutManager layoutManager = new SmoothScrollLinearLayoutManager(b0());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            recyclerView.j(new decoration.ListDecoration(b0()).addViewType(Layouts.taskItem).withEdge().withOffset(2));
            recyclerView.setAdapter(adapter);
        }
        Optional.ofNullable(presenter.getLayoutState())
                .filter(this::hasLayoutManager)
                .ifPresent(this::restoreLayout);
    }

    /**
     * Drops the tap when canHandleClick rejects the last recorded click time, otherwise stamps the
     * time with the monotonic elapsedRealtime before opening the task, so a quick second tap is
     * ignored.
     */
    @Override
    public void onTaskClicked(Report report, ReportValue value) {
        if (!canHandleClick(getLastClickTime())) { //guard against accidental double tap on cell
            return;
        }
        setLastClickTime(SystemClock.elapsedRealtime());
        navigator.openTask((MainActivity) V(), report, value);
    }

    @Override
    public void dismissHotlineDialog() {
        // Closes the dialog only when one was created and U0() returns true, so calling this with
        // no dialog does nothing.
        if (taskDialog != null && taskDialog.U0()) {
            taskDialog.E2();
        }
    }

    /**
     * Does nothing when V() yields null. Otherwise it hides the complete button and navigates only
     * if the two counts are equal: with first 10 and second 10 it goes to the follow-up step for
     * this report's guid, or pops back to the reports screen if there is none; with first 10 and
     * second 7 it stays. Returns null to fit the ClickAction callback.
     */
    public NoResult navigateOnComplete() {
        MainActivity activity = (MainActivity) V();
        if (activity != null) {
            {
                activity.hideCompleteButton();
                Pair<Long, Long> progress = this.presenter.getProgress();
                // equals compares the boxed Long values; == would compare references and can fail
                // for counts outside the small cached range.
                if ((progress.second).equals(progress.first)) {
                    if (taskStore.hasFollowUp(this.presenter.getReport())) {
                        Destination request = ReportTasksDirections.Companion.toNextStep(this.presenter.getReport().getGuid());
                        NavigatorLookup.find(h2()).navigate(request);
                    } else {
                        // Passing false keeps the reports screen on the back stack and removes
                        // only the destinations above it.
                        NavigatorLookup.find(h2()).popBackStack(Ids.reportsScreen, false);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Writes the counter as second over first, for example 3 / 8. When the report is locked the
     * button is left as it is; otherwise it shows only when both counts match and is hidden when
     * they differ.
     */
    public void refreshProgress() {
        MainActivity activity = (MainActivity) V();
        if (activity != null) {
            Pair<Long, Long> progress = this.presenter.getProgress();
            this.progressView.setText(String.format("%s / %s", progress.second, progress.first));
            if (!this.presenter.getLockedState().call()) {
                if ((progress.second).equals(progress.first)) {
                    activity.showCompleteButton(new ClickAction(this::handleViewAction));
                } else {
                    activity.hideCompleteButton();
                }
            }
        }
    }

    /**
     * Builds the presenter for the report guid read from the bundle that f2() returns.
     */
    ReportTasksPresenter createPresenter() {
        String reportGuid = ReportTasksArgs.fromBundle(f2()).getReportGuid();
        return new ReportTasksPresenter(reportGuid);
    }

    @Override
    public void X0(int requestCode, int resultCode, Intent data) {
        super.X0(requestCode, resultCode, data);
        // Only request code 91283 makes the adapter's n() run, and only when an adapter is
        // attached; other codes just go to super.
        if (requestCode == 91283) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.n();
            }
        }
    }

    @Override
    public void showPlanogram(final MediaItem mediaItem) {
        // The media item is passed as a Serializable under the key media, and the dialog is shown
        // with the tag planogram.
        PlanogramDialog bds = new PlanogramDialog();
        Bundle argsOut = new Bundle();
        argsOut.putSerializable("media", mediaItem);
        bds.m2(argsOut);
        bds.R2(this.j0(), "planogram");
    }

    @Override
    public void showValueDialog(ReportValue value) {
        ValueDialog.newInstance(value).R2(this.a0(), ValueDialog.class.getSimpleName());
    }

    @Override
    public void showHotlineDialog(ReportValue value) {
        // Each call replaces the stored reference, so dismissHotlineDialog only reaches the latest
        // dialog. The bundle carries the value id under task and the presenter's report id under
        // report.
        taskDialog = new HotlineDialog();
        taskDialog.P2(1, Styles.dialogTheme);
        taskDialog.v2(this, 0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("task", value.getId());
        bundle.putString("report", this.presenter.getReportId());
        taskDialog.m2(bundle);
        taskDialog.R2(this.j0(), "hotline_dialog");
    }

    @Override
    public View g1(LayoutInflater inflater, final ViewGroup container,
                   Bundle savedInstanceState) {
        super.g1(inflater, container, savedInstanceState);
        setToolbarTitle(presenter.getReport().getContract().getTitle());
        // Adjust-resize shrinks the window above the soft keyboard instead of panning it, so rows
        // near the bottom of the list remain reachable.
        V().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        e2().c(new MenuHandler() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(Menus.reportTasks, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Returning false for any other item leaves it to other menu handlers.
                if (menuItem.getItemId() == Ids.actionComplete) {
                    navigateOnComplete();
                    return true;
                }
                return false;
            }
        }, this.I0(), Lifecycle.State.RESUMED);


        ConstraintLayout tasksView = (ConstraintLayout) inflater.inflate(Layouts.fragmentReportTasks, container, false);
        this.recyclerView = tasksView.findViewById(Ids.taskList);
        this.progressView = tasksView.findViewById(Ids.progressText);

            Spinner sortSpinner = tasksView.findViewById(Ids.filterSpinner);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(b0(), Layouts.spinnerItem, w0().getStringArray(res.ArrayResources.taskFilters));
            adapter.setDropDownViewResource(Layouts.spinnerDropdownItem);
            sortSpinner.setAdapter(adapter);
            // The field outlives the view, so it is reset every time g1 rebuilds the spinner.
            spinnerPrimed = false;
            sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (!spinnerPrimed) {
                        spinnerPrimed = true;
                    } else {
                        // Clearing the saved layout state stops showSections from restoring an old
                        // scroll position into the newly filtered list.
                        presenter.setLayoutState(null);
                        presenter.setFilter(TaskFilter.fromPosition(position));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    presenter.setFilter(TaskFilter.ALL);
                }

            });

        return tasksView;
    }

    @Override
    public void h1() {
        Log.e(TAG, "onDestroy");
        super.h1();
    }

    @Override
    public void showBarCodeDialog(BarCode barCode) {
        BarCodeDialog bds =  BarCodeDialog.newInstance(barCode);
        bds.R2(this.a0(), BarCodeDialog.class.getSimpleName());
    }

    /**
     * Detaches the adapter, clears the list, progress and dialog references, and hides the
     * complete button that refreshProgress may have shown, all before super.j1().
     */
    @Override
    public void j1() {
        recyclerView.setAdapter(null);
        recyclerView = null;
        taskDialog = null;
        progressView = null;
        MainActivity activity = (MainActivity) V();
        if (activity != null) {
            activity.hideCompleteButton();
        }
        super.j1();
    }

    @Override
    public void s1() {
        super.s1();
        // Stores the layout manager state returned by q1() in the presenter so the next
        // showSections can reapply it; recyclerView and its layout manager must still be set at
        // this point.
        presenter.setLayoutState(this.recyclerView.getLayoutManager().q1());
    }

    /**
     * Walks every section of the adapter's current items for rows holding the changed value, then
     * refreshes progress. A plain task row is redrawn when its value type is bool or photo, when
     * the changed value requires a photo, or when its completed flag changed; otherwise the redraw
     * is skipped. Each redraw also notifies the enclosing section's position.
     */
    @Override
    public void updateValueState(ReportValue value) {
        flexible.SectionAdapter adapter = (flexible.SectionAdapter) recyclerView.getAdapter();
        for (taskitems.TaskSection taskSec : adapter.getCurrentItems()) {
            for (listitems.ListItem value_sec : taskSec.getSubItems()) {
                if (value_sec instanceof taskitems.TaskItem) {
                    taskitems.TaskItem task = (taskitems.TaskItem) value_sec;
                    if (task.getValues().contains(value)) {
                        boolean updateState = value.getCompleted();
                                if (task.getValue().getType() == DataType.bool.ordinal() ||
                                        task.getValue().getType() == DataType.photo.ordinal() ||
                                        value.getRequiresPhoto() ||
                                        updateState != task.isCompleted()) {
                                    task.setCompleted(updateState);
                                    adapter.p(adapter.getPositionOf(task), flexible.ChangeType.CHANGE);
                                    adapter.p(adapter.getPositionOf(taskSec), flexible.ChangeType.CHANGE);
                                    Log.d(TAG, "ReportTaskSectionUpdate UI Called");
                                } else {
                                    Log.d(TAG, "ReportTaskSection Update UI skipped");
                                }
                    }
                } else if (value_sec instanceof taskitems.SkuTaskItem) {
                    taskitems.SkuTaskItem skuTask = (taskitems.SkuTaskItem) value_sec;
                    if (skuTask.getSku().equals(value.getSku())) {
                        // Gathers the completed flag of every value on this SKU row, for example
                        // [true, false, true].
                        boolean[] results = v4.BooleanArrays.toArray(Collection$_EL.stream(skuTask.getValues())
                                .map(ReportValue::getCompleted)
                                .collect(Collectors.toList()));
                        boolean anyUpdates = Collection$_EL.stream(skuTask.getValues())
                                .anyMatch(v -> v.getType() == DataType.bool.ordinal() ||
                                        v.getType() == DataType.photo.ordinal());
                                // Redraws when all flags are false, when any flag differs from the
                                // row's current state, or when any value is bool or photo. The row
                                // becomes completed only if every flag is true: [true, false,
                                // true] gives false and [true, true] gives true. An empty list is
                                // at once all false and all true, so it is redrawn and marked
                                // completed.
                                if (!hasMismatch(results, false) || hasMismatch(results, skuTask.isCompleted()) || anyUpdates ) {
                                    skuTask.setCompleted(!hasMismatch(results, true));
                                    adapter.p(adapter.getPositionOf(skuTask), flexible.ChangeType.CHANGE);
                                    adapter.p(adapter.getPositionOf(taskSec), flexible.ChangeType.CHANGE);
                                    Log.d(TAG, "ReportSkuTaskSection Update UI Called. Completed: " + skuTask.isCompleted());
                                } else {
                                    Log.d(TAG, "ReportTaskSection Update UI skipped.  Completed: " + skuTask.isCompleted());
                                }
                    }
                }
            }
        }
        refreshProgress();
    }

    /**
     * Returns true at the first element that differs from the given flag, and false for an empty
     * array or when every element equals it.
     */
    private boolean hasMismatch(boolean[] original, boolean options) {
        for (boolean b : original) {
            if (b != options) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adapts navigateOnComplete to the callback shape ClickAction takes.
     */
    private NoResult handleViewAction(View view) {
        return navigateOnComplete();
    }

    /**
     * The parcelable is ignored; the parameter only gives the method the predicate shape that
     * Optional.filter needs.
     */
    private boolean hasLayoutManager(Parcelable parcelable) {
        return recyclerView.getLayoutManager() != null;
    }

    /**
     * Passes the saved state to p1() on the current layout manager, which hasLayoutManager has
     * already checked is non-null.
     */
    private void restoreLayout(Parcelable parcelable) {
        recyclerView.getLayoutManager().p1(parcelable);
    }

    @Override
    public void y1(Bundle savedInstanceState) {
        super.y1(savedInstanceState);
    }

}
