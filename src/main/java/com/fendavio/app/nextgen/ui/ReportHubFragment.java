/*
 * Shows one report as a list of chores, with an editable contract comment, and opens the screen
 * for whichever chore is tapped. The presenter field supplies the report and must be assigned
 * before d1 runs, because d1 reads the report at once. The presenter's callbacks enter through
 * onReportChanged, showReport and showChores; showChores installs the list adapter that the later
 * delayed refresh redraws. That refresh also toggles the notice image and the toolbar back action,
 * and g1 clears the back action again when the view goes away.
 */
package com.fendavio.app.nextgen.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ReportAdapter;

import base.BaseFragment;

import c3.c1_2;
import c3.u1_2;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.uimodel.Chore;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;

import manager.ReportNavigator;
import manager.ReportService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import presentation.ReportHubPresenter;
import presentation.ReportHubView;

import res.R;

import widget.ClickAction;
import widget.ItemClickSupport;
import widget.ListItemDecoration;

import y1.s_2;
import y1.t_2;

/**
 * Main screen of report that provides an access to sub features.
 */
public class ReportHubFragment extends BaseFragment implements ReportHubView {
    private static final String TAG = ReportHubFragment.class.getSimpleName();
    /**
     * Both services come from the application component while the fragment is being constructed,
     * so the component must already exist by then.
     */
    private final ReportService reportService = FendavioApplication.getInstance().getComponent().getReportService();
    private final ReportNavigator reportNavigator = FendavioApplication.getInstance().getComponent().getReportNavigator();
    private RecyclerView recyclerView;
    private ImageView noticeImage;
    ReportHubPresenter presenter;

    ReportHubPresenter createPresenter() {
        // The presenter is keyed only by the report guid read from this fragment's arguments.
        String reportGuid = ReportArgs.from(c2()).getGuid();
        return new ReportHubPresenter(reportGuid);
    }

    @Override
    public View d1(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        super.d1(inflater, container, savedState);
        setToolbarTitle(presenter.getReport().getContract().getTitle());
        // The callback inflates the report_hub menu and consumes only action_close; any other item
        // returns false so it is left for other handlers, and the registration is tied to the
        // RESUMED lifecycle state.
        b2().d(new t_2() {
            @Override
            public void b(Menu menu) {
                s_2.a(this, menu);
            }

            @Override
            public void c(Menu menu, MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.report_hub, menu);
            }
            @Override
            public boolean a(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_close) {
                    ReportHubFragment.this.b2().g().k();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void d(Menu menu) {
                s_2.b(this,menu);
            }
        }, F0(), Lifecycle.State.RESUMED);
        var view = (RelativeLayout) inflater.inflate(R.layout.fragment_report_hub, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        noticeImage = view.findViewById(R.id.notice_image);
        recyclerView.setLayoutManager(new LinearLayoutManager(Z()));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        recyclerView.j(new ListItemDecoration(Z()));
        AppCompatEditText editText = view.findViewById(R.id.comment_edit_text);
        editText.setText(presenter.getReport().getContractComment());
        // When the report is read-only the field keeps its saved comment but is disabled, and no
        // watcher is attached, so nothing is written back.
        boolean shouldDisable = (Boolean) presenter.getReadOnlyCheck().call();
        if (shouldDisable) {
            editText.setEnabled(false);
        } else {
            // Write comment
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Ignore text changes
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Every edit saves the whole current text, so each keystroke issues one update
                    // through the service for the presenter's comment target.
                    reportService.updateContractComment(presenter.getCommentTarget(), editable.toString());
                }
            });
        }
        return view;
    }

    @Override
    public void g1() {
        // The back action set in updateReportView lives on the activity, so it is cleared here
        // before the view is torn down, or it would outlive this screen.
        FragmentActivity activity = T();
        if (activity != null) {
            ((MainActivity) activity).clearToolbarBackAction();
        }
        super.g1();
    }

    @Override
    public void onReportChanged(Report report) {
        showReport(report);
    }

    @Override
    public void showReport(Report report) {
        // Refresh the view after a short delay
        qd.b_2.d().e(5L, TimeUnit.MILLISECONDS).o(me.a_2.b()).j(sd.a_2.c()).g(() -> this.refreshReport(report)).k();
    }

    @Override
    public void showChores(List chores, Report report) {
        // Each call builds a fresh adapter and re-attaches the click listener, so clicks always
        // resolve positions against the latest chore list.
        ReportAdapter adapter = new ReportAdapter(chores, report, Z());
        this.recyclerView.setAdapter(adapter);
        ItemClickSupport.addTo(this.recyclerView).setOnItemClickListener((view, position, itemView) -> this.onItemClick(adapter, view, position, itemView));
    }

    private void refreshReport(Report report) {
        updateReportView(report);
    }

    /**
     * Shaped to fit ClickAction; it forwards to the activity's back handling and returns the
     * required unit value.
     */
    private xe.l0_2 onBackClicked(View view) {
        b2().onBackPressed();
        return xe.l0_2.a;
    }

    private void onItemClick(ReportAdapter adapter, RecyclerView recyclerView, int position, View itemView) {
        this.openChore(adapter.getItem(position));
    }

    private void updateReportView(Report report) {
        MainActivity activity = (MainActivity) this.T();
        // Both checks guard the delayed refresh against a detached fragment or a view that was
        // never created.
        if (activity != null && this.recyclerView != null) {
            boolean isGenerated = reportService.isReportGenerated(this.presenter.getReport());
            // This expects showChores to have installed an adapter before any refresh arrives.
            this.recyclerView.getAdapter().n();

            // For example, an updated report that is not generated shows the notice and sets a
            // back action; a generated one shows the notice but leaves the back action alone.
            if (reportService.isReportUpdated(report)) {
                noticeImage.setVisibility(View.VISIBLE);
                if (!isGenerated) {
                    activity.setToolbarBackAction(new ClickAction(this::onBackClicked));
                }
            } else {
                noticeImage.setVisibility(View.GONE);
                if (!isGenerated) {
                    activity.clearToolbarBackAction();
                }
            }
        }

    }

    private void openChore(Chore chore) {
        // Null chores and taps arriving too soon after the previous accepted one are dropped.
        if (chore == null || !isClickAllowed(getLastClickTime()))
            return;

        // The click time is stored before the permission checks, so a tap rejected below still
        // starts a new debounce window.
        setLastClickTime(SystemClock.elapsedRealtime());
        boolean reportGenerated = reportService.isReportGenerated(this.presenter.getReport());
        // Unless the report is generated, chores open only when a comment exists and the report is not force-closed
        if (!reportGenerated) {
            if (!reportService.hasComment(this.presenter.getReport())
                    || presenter.getReport().isForceClosed()) {
                Log.d(TAG, String.format("%s not allowed to open: comment exist: %s", chore.getType().name(), reportService.hasComment(this.presenter.getReport())));
                return;
            }
        }

        // BEFORE and AFTER open a report value only when the report is not generated; every other
        // listed type routes by the report guid whatever its generated state, and unlisted types
        // do nothing.
        switch (chore.getType()) {
            case BEFORE:
                if (!reportGenerated) {
                    // The category is matched by the ordinal of BEFORE_REPORT, so reordering the
                    // TaskCategory constants changes which stored value is opened.
                    reportNavigator.openReportValue((MainActivity) this.T(), this.presenter.getReport(), (ReportValue) presenter.getReport().getReportValues().L().n("category", TaskCategory.BEFORE_REPORT.ordinal()).u());
                }
                break;
            case AFTER:
                if (!reportGenerated) {
                    reportNavigator.openReportValue((MainActivity) this.T(), this.presenter.getReport(), (ReportValue) presenter.getReport().getReportValues().L().n("category", TaskCategory.AFTER_REPORT.ordinal()).u());
                } else {
                    Log.d(TAG, "AFTER is not allowed to open");
                }
                break;
            case TASKS:
                // TASKS, NUMBERS, OTHER, SMART_MERCH and TANDER_SIGNALS follow the same pattern: a
                // route is built from the report guid, then dispatched.
                c1_2 request = RouteFactory.routes.taskRoute(presenter.getReport().getGuid());
                u1_2.d(e2()).K(request);
                break;
            case NUMBERS:
                c1_2 request2 = RouteFactory.routes.numbersRoute(presenter.getReport().getGuid());
                u1_2.d(e2()).K(request2);
                break;
            case OTHER:
                c1_2 request3 = RouteFactory.routes.otherRoute(presenter.getReport().getGuid());
                u1_2.d(e2()).K(request3);
                break;
            case SMART_MERCH:
                c1_2 request4 = RouteFactory.routes.smartMerchRoute(presenter.getReport().getGuid());
                u1_2.d(e2()).K(request4);
                break;
            case TANDER_SIGNALS:
                c1_2 request5 = RouteFactory.routes.signalsRoute(presenter.getReport().getGuid());
                u1_2.d(e2()).K(request5);
                break;
            default:
                break;
        }
    }
}
