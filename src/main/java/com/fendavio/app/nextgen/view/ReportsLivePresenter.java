/*
 * Loads a per-date report statistic for a live reports screen and pushes it to ReportsLiveView
 * through its view state. The first view attach and each setDate call run onLoading. onLoading
 * cancels any running request, shows loading and fetches the statistic for mSelectedDate on an IO
 * thread. Each details key becomes a StatHeader with its positions as StatSection children, and
 * the list, or an error, is delivered on the main thread. mSubscriber and mIsLoadingInProgress
 * track the single request in flight, and onDestroy disposes it.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpPresenter;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.nextgen.adapters.statisticAdapter.StatHeader;
import com.fendavio.app.nextgen.adapters.statisticAdapter.StatSection;
import com.fendavio.domain.services.ClockService;
import com.fendavio.domain.services.ReportService;
import com.fendavio.domain.services.UserService;
import com.fendavio.infrastructure.protocol.DateMsk;
import com.fendavio.infrastructure.protocol.ReportLive;
import com.fendavio.infrastructure.protocol.ReportLivePos;
import com.fendavio.utils.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

@SuppressWarnings("all")
public class ReportsLivePresenter extends MvpPresenter<ReportsLiveView> {

    // PRIVATE
    private List<StatHeader> mParentReportsLive;
    /**
     * Subscription of the current request; it is replaced on each onLoading, so at most one
     * request can deliver results.
     */
    private Disposable mSubscriber;
    private ClockService mClockService = FendavioApplication.getSelf().getServices().getClockService();
    private ReportService mReportService = FendavioApplication.getSelf().getServices().getReportService();
    private UserService mUserService = FendavioApplication.getSelf().getServices().getUserService();
    /**
     * Selected day as epoch milliseconds, starting at the moment the presenter is created; it
     * drives both the request and the title.
     */
    private Long mSelectedDate = new Date().getTime();
    // FLAG for saving loading state
    private boolean mIsLoadingInProgress = false;

    public ReportsLivePresenter() {
        super();
    }

    @Override
    public void attachView(ReportsLiveView view) {
        super.attachView(view);
    }

    /**
     * Runs once for the presenter's life; later attaches get the title, items and loading state
     * back from the view state queue instead of a new request.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        onLoading();
        setTittle();
    }

    /**
     * Builds the same header and section structure as onLoading, but from a fixed in-memory
     * ReportLive instead of the service. The same posList instance is put under several keys, so
     * those headers get sections built from identical positions.
     */
    private List<StatHeader> generateReportLive() {
        ReportLive reportLive = new ReportLive();

        reportLive.setDate(new Date().getTime());

        reportLive.setPosList(new HashMap<>());

        List<ReportLivePos> posList = new ArrayList<>();
        posList.add(new ReportLivePos("Контракт 1", "Не проверен"));
        posList.add(new ReportLivePos("Контракт 2", "Принят"));
        posList.add(new ReportLivePos("Контракт 3", "Отклонен", "Лол отклонили твой отчет лалка", DateMsk.fromUtc(new Date())));
        reportLive.getDetails().put("Адрес 1 0/0/0/0", posList);
        reportLive.getDetails().put("Адрес 2 0/0/0/0", posList);
        reportLive.getDetails().put("Адрес 3 0/0/0/0", posList);

        List<ReportLivePos> posList1 = new ArrayList<>();
        posList1.add(new ReportLivePos("Контракт 31", "ХЗ"));
        posList1.add(new ReportLivePos("Контракт 36", "ХЗ3"));
        posList1.add(new ReportLivePos("Контракт 33", "ХЗ1"));
        reportLive.getDetails().put("Адрес 4 0/0/0/0", posList1);
        reportLive.getDetails().put("Адрес 5 0/0/0/0", posList);

        // Each key becomes one header, and each position under it becomes one section that points
        // back to its header, so every key here yields a header with three sections.
        return reportLive.getDetails().keySet().stream()
                .map(StatHeader::new)
                .map(h -> {
                    reportLive.getDetails().get(h.getHeaderName()).stream()
                    .forEach(
                            d -> {
                                StatSection section = new StatSection(d);
                                section.setHeader(h);
                                h.getSubItems().add(section);
                            }
                    );
                    return h;
                })
                .collect(Collectors.toList());
    }

    public void onLoading() {
        // Disposing the previous subscription first stops a slower earlier request, for example
        // for the date picked before, from overwriting the items of the newly chosen date.
        if (mSubscriber != null && !mSubscriber.isDisposed()) mSubscriber.dispose();
        getViewState().startLoading();
        mIsLoadingInProgress = true;
        // The header mapping runs on the IO scheduler before observeOn, so only setItems and the
        // loading calls touch the view state on the main thread.
        mSubscriber = mReportService
                .getServerReportStatistic(mSelectedDate)
                .map(reportLive -> reportLive.getDetails().keySet().stream()
                        .map(StatHeader::new)
                        .map(h -> {
                            reportLive.getDetails().get(h.getHeaderName()).stream()
                            .forEach(
                                    d -> {
                                        StatSection section = new StatSection(d);
                                        section.setHeader(h);
                                        h.getSubItems().add(section);
                                    }
                            );
                            return h;
                        })
                        .collect(Collectors.toList()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (parentReports) -> {
                            mParentReportsLive = parentReports;
                            getViewState().setItems(mParentReportsLive);
                            getViewState().stopLoading();
                            mIsLoadingInProgress = false;
                        },
                        (error) -> {
                            // The error path leaves mParentReportsLive unchanged and does not send
                            // stopLoading; only errorLoading follows the earlier startLoading.
                            getViewState().errorLoading();
                            mIsLoadingInProgress = false;
                        });
    }

    /**
     * True from the start of onLoading until either callback runs; a request disposed by onDestroy
     * never clears it.
     */
    public boolean isLoadingInProgress() {
        return mIsLoadingInProgress;
    }

    @Override
    public void onDestroy() {
        if (mSubscriber != null && !mSubscriber.isDisposed()) mSubscriber.dispose();
        super.onDestroy();
    }

    /**
     * Stores the new day first because onLoading and setTittle both read mSelectedDate.
     */
    public void setDate(long date) {
        this.mSelectedDate = date;
        onLoading();
        setTittle();
    }

    private void setTittle() {
        getViewState().setTitle(DateUtils.formatAsCompanyDayMonthYear(mSelectedDate));
    }

    /**
     * Passes the current day so the picker opens on it; the view state skips this command, so it
     * reaches only attached views.
     */
    public void showDatePickerDialog() {
        getViewState().showDatePickerDialog(mSelectedDate);
    }

    public void hideDatePickerDialog() {
        getViewState().hideDatePickerDialog();
    }
}
