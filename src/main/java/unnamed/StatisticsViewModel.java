/*
 * Loads a server report for one timestamp and publishes it as adapter rows through LiveData. The
 * constructor records the current time and starts loading at once. loadReportStatistics marks the
 * state as loading, then fetches and unwraps the report on the IO scheduler and converts it with
 * toRows. It delivers success to one ResultCallback5 and errors to another on the main thread, and
 * tracks the subscription in disposables for onCleared.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendavio.infrastructure.protocol.ReportLive;
import com.fendavio.infrastructure.protocol.ReportLivePos;
import com.fendavio.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class StatisticsViewModel extends ViewModel {
    public final ReportSyncService holder;
    public final MutableLiveData<List<Object>> statsMutable;
    /**
     * Each public LiveData is the same object as its mutable twin, exposed under the read-only
     * type.
     */
    public final LiveData<List<Object>> stats;
    public final MutableLiveData<String> statusMutable;
    public final LiveData<String> status;
    public final MutableLiveData<LoadState> loadingMutable;
    public final LiveData<LoadState> loading;
    /**
     * Set at construction; loadReportStatistics reads it both for the request and for the status
     * date.
     */
    public long reportTimestamp;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public StatisticsViewModel(ReportSyncService holder) {
        super();
        this.holder = holder;
        MutableLiveData<List<Object>> statsData = new MutableLiveData<>();
        this.statsMutable = statsData;
        this.stats = statsData;
        MutableLiveData<String> statusData = new MutableLiveData<>();
        this.statusMutable = statusData;
        this.status = statusData;
        MutableLiveData<LoadState> loadingData = new MutableLiveData<>();
        this.loadingMutable = loadingData;
        this.loading = loadingData;
        this.reportTimestamp = new Date().getTime();
        // Runs from the constructor, and LiveData.setValue requires the main thread, so the view
        // model must be created there.
        loadReportStatistics();
    }

    @Override
    public final void onCleared() {
        // A request still running is dropped with the view model.
        this.disposables.dispose();
    }

    public final void loadReportStatistics() {
        this.loadingMutable.setValue(LoadState.LOADING);
        long reportTimestamp = this.reportTimestamp;
        ServerClient apiClient = this.holder.apiClient;
        Disposable subscription = apiClient.api().getReportStatistic(reportTimestamp)
                .map(ServerClient::unwrap)
                .map(StatisticsViewModel::toRows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultCallback5(this, 0)::invoke, new ResultCallback5(this, 1)::invoke);
        this.disposables.add(subscription);
        // The status date is posted immediately, before the response arrives.
        this.statusMutable.setValue(DateUtils.formatAsCompanyDayMonthYear(this.reportTimestamp));
    }

    /**
     * The adapter's rows: each store (the key of details) as a header followed by its reports.
     * Stores come in the map's order.
     */
    static List<Object> toRows(ReportLive report) {
        ArrayList<Object> result = new ArrayList<>();
        for (String store : report.getDetails().keySet()) {
            // A null store key throws NullPointerException here, which RxJava routes to the error
            // callback.
            Objects.requireNonNull(store);
            result.add(new ReportHeaderItem(store));
            List<ReportLivePos> reports = report.getDetails().get(store);
            // A store with no list still gets its header row: {A: [p1, p2], B: null} yields A, p1,
            // p2, B.
            if (reports != null) {
                for (ReportLivePos reportLivePos : reports) {
                    Objects.requireNonNull(reportLivePos);
                    result.add(new ReportLiveItem(reportLivePos));
                }
            }
        }
        return result;
    }
}
