/*
 * Flow collector that sends each emitted value to one of nine handlers chosen by caseIndex. state
 * is the object that handler works on, such as a view model, fragment, adapter or tracker.
 * caseIndex and state must be paired as the casts expect, or emit throws ClassCastException.
 * Handlers return y65.a, or COROUTINE_SUSPENDED when a nested suspending call suspended, so the
 * caller can resume later. commentWatcher is the only mutable field; case 5 uses it to swap the
 * comment text listener across emissions.
 */
package unnamed;

import android.text.TextWatcher;
import android.widget.TextView;

import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.ui.PayrollFragment;
import com.fendavio.app.nextgen.ui.hub.ReportHubFragment;
import com.fendavio.realm.dbmodel.Report;

import java.util.ArrayList;
import java.util.List;

public final class StateCollector implements rm1 {

    public final int caseIndex;

    public final Object state;

    private TextWatcher commentWatcher;

    public StateCollector(int i, Object obj) {
        this.caseIndex = i;
        this.state = obj;
    }

    @Override
    public final Object emit(Object value, an0 continuation) {
        switch (this.caseIndex) {
            case 0:
                t50 event = (t50) value;
                qz eventOwner = (qz) this.state;
                ro4 flow = eventOwner.j0;
                Object unit = y65.a;
                // p50 and r50 events are re-emitted on j0, q50 events emit unit on l0, and any
                // other t50 is ignored.
                if (event instanceof p50) {
                    flow.emit(event, continuation);
                    return unit;
                }
                if (event instanceof r50) {
                    flow.emit(event, continuation);
                    return unit;
                }
                if (!(event instanceof q50)) {
                    return unit;
                }
                Object emitted = eventOwner.l0.emit(unit, continuation);
                // Only the suspension marker replaces unit, so the caller learns that the emit
                // suspended.
                if (emitted == qo0.COROUTINE_SUSPENDED) {
                    unit = emitted;
                }
                return unit;
            case 1:
                y65 signal = (y65) value;
                Object result = y65.a;
                ProgressTracker progressTracker = (ProgressTracker) this.state;
                // h(true, …) runs only when progressTracker.h.I() is not a vj1; otherwise the
                // signal is ignored.
                if (!(progressTracker.h.I() instanceof vj1)) {
                    Object outcome = progressTracker.h(true, continuation);
                    if (outcome == qo0.COROUTINE_SUSPENDED) {
                        result = outcome;
                    }
                }
                return result;
            case 2:
                Object done = y65.a;
                bs2 scope = (bs2) this.state;
                // q90.N runs an fq block (tag 22) carrying scope and the value on scope.b; its
                // result is discarded, and unit is returned unless it suspended.
                Object launched = q90.N(scope.b, new fq(22, null, scope, value, false), continuation);
                qo0 suspended = qo0.COROUTINE_SUSPENDED;
                return launched == suspended ? suspended : done;
            case 3:
                oi3 payrollState = (oi3) value;
                PayrollFragment payrollFragment = (PayrollFragment) this.state;
                List list = payrollState.a;
                // A non-empty list wins and shows child 0 with the list. Otherwise b shows child
                // 1, then c shows child 2 with the adapter set to da1.X, else child 0 with the
                // empty list. For example, an empty list with b and c both true shows child 1.
                boolean z = !list.isEmpty();
                PanelViews panelViews = payrollFragment.binding;
                if (z) {
                    panelViews.getClass();
                    panelViews.flipper.setDisplayedChild(0);
                    ui3 listAdapter = payrollFragment.adapter;
                    // The adapter may still be null; the flipper switches anyway and only the data
                    // update is skipped.
                    if (listAdapter != null) {
                        listAdapter.c = list;
                        listAdapter.d();
                    }
                } else if (payrollState.b) {
                    panelViews.getClass();
                    panelViews.flipper.setDisplayedChild(1);
                } else if (payrollState.c) {
                    panelViews.getClass();
                    panelViews.flipper.setDisplayedChild(2);
                    ui3 clearedAdapter = payrollFragment.adapter;
                    if (clearedAdapter != null) {
                        clearedAdapter.c = da1.X;
                        clearedAdapter.d();
                    }
                } else {
                    panelViews.getClass();
                    panelViews.flipper.setDisplayedChild(0);
                    ui3 fallbackAdapter = payrollFragment.adapter;
                    if (fallbackAdapter != null) {
                        fallbackAdapter.c = list;
                        fallbackAdapter.d();
                    }
                }
                return y65.a;
            case 4:
                List list2 = (List) value;
                ro4 stateFlow = ((PayrollViewModel) this.state).c;
                Object value2;
                // Compare-and-set loop: the current value is reread and oi3.a builds the
                // replacement from it and list2. If g fails because another writer changed the
                // value in between, the loop retries.
                do {
                    value2 = stateFlow.getValue();
                } while (!stateFlow.g(value2, oi3.a((oi3) value2, list2, false, false, 6)));
                return y65.a;
            case 5:
                h24 hubState = (h24) value;
                // Only g24 states are handled; any other h24 state leaves the screen unchanged.
                if (hubState instanceof g24) {
                    ReportHubFragment reportHubFragment = (ReportHubFragment) this.state;
                    lu4 lazy = reportHubFragment.reportPolicy;
                    g24 loaded = (g24) hubState;
                    reportHubFragment.state = loaded;
                    Report report = loaded.a;
                    reportHubFragment.e0(report.getContract().getTitle());
                    ChoreAdapter choreAdapter = new ChoreAdapter(loaded.b, report, reportHubFragment);
                    rc0 hubBinding = reportHubFragment.binding;
                    hubBinding.getClass();
                    hubBinding.t0.setAdapter(choreAdapter);
                    rc0 hubBinding2 = reportHubFragment.binding;
                    hubBinding2.getClass();
                    // The text is set only when it differs from the report's comment, so an
                    // identical comment does not rewrite the field.
                    if (!String.valueOf(hubBinding2.u0.getText()).equals(report.getContractComment())) {
                        rc0 hubBinding3 = reportHubFragment.binding;
                        hubBinding3.getClass();
                        hubBinding3.u0.setText(report.getContractComment());
                    }
                    boolean zIsCheckInBlocked = ((ReportSyncService) lazy.getValue()).isCheckInBlocked(report);
                    rc0 hubBinding4 = reportHubFragment.binding;
                    hubBinding4.getClass();
                    hubBinding4.u0.setEnabled(!zIsCheckInBlocked);
                    // The watcher from the previous emission is removed before a new one may be
                    // added, so this collector keeps at most one attached. When check-in is
                    // blocked, none is attached and the field is disabled.
                    if (this.commentWatcher != null) {
                        hubBinding4.u0.removeTextChangedListener(this.commentWatcher);
                        this.commentWatcher = null;
                    }
                    if (!zIsCheckInBlocked) {
                        rc0 hubBinding5 = reportHubFragment.binding;
                        hubBinding5.getClass();
                        TextView textView = hubBinding5.u0;
                        textView.getClass();
                        this.commentWatcher = new wa1(1, reportHubFragment);
                        textView.addTextChangedListener(this.commentWatcher);
                    }
                    mc activity = reportHubFragment.k();
                    // Submit visibility is updated only when the host is a MainActivity: 0 is
                    // View.VISIBLE and 8 is View.GONE.
                    if ((activity instanceof MainActivity ? (MainActivity) activity : null) != null) {
                        ((ReportSyncService) lazy.getValue()).getClass();
                        if (ReportSyncService.isReportReadyToSubmit(report)) {
                            rc0 hubBinding6 = reportHubFragment.binding;
                            hubBinding6.getClass();
                            hubBinding6.v0.setVisibility(0);
                        } else {
                            rc0 hubBinding7 = reportHubFragment.binding;
                            hubBinding7.getClass();
                            hubBinding7.v0.setVisibility(8);
                        }
                    }
                }
                return y65.a;
            case 6:
                FallbackSessionEvent fallbackSessionEvent = (FallbackSessionEvent) value;
                SessionInitFailure sessionInitFailure = (SessionInitFailure) this.state;
                fallbackSessionEvent.getClass();
                // The event is stored before j is checked. When j is set, it is cleared and b()
                // runs once, so later events do not repeat it.
                sessionInitFailure.h = fallbackSessionEvent;
                if (sessionInitFailure.j) {
                    sessionInitFailure.j = false;
                    sessionInitFailure.b();
                }
                Object started = sessionInitFailure.e(fallbackSessionEvent.a.a, vi4.GENERAL, continuation);
                return started != qo0.COROUTINE_SUSPENDED ? y65.a : started;
            case 7:
                List list3 = (List) value;
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.state;
                // uf0.Q0 yields an ArrayList whose contents replace the adapter's d list in place,
                // keeping the same list object; then multiTypeAdapter.d() is called.
                ArrayList copied = uf0.Q0(list3);
                ArrayList list4 = (ArrayList) multiTypeAdapter.d;
                list4.clear();
                list4.addAll(copied);
                multiTypeAdapter.d();
                return y65.a;
            default:
                CameraState cameraState = (CameraState) value;
                CameraStateHolder cameraStateHolder = (CameraStateHolder) this.state;
                // Runs under lock e so that g and the state passed to b change together. An open
                // state is rewrapped: its device goes into a zf5 stored in g, and a new open state
                // carrying that wrapper is published. Other states pass through unchanged.
                synchronized (cameraStateHolder.e) {
                    if (cameraState instanceof CameraStateOpenState) {
                        zf5 wrapped = new zf5((w8) ((CameraStateOpenState) cameraState).cameraDevice);
                        cameraStateHolder.g = wrapped;
                        cameraStateHolder.b(new CameraStateOpenState(wrapped));
                    } else {
                        cameraStateHolder.b(cameraState);
                    }
                }
                return y65.a;
        }
    }
}
