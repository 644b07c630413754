/*
 * Presents the hub screen of one report. On every attach it sends the view the report, the chores
 * that apply to it and the read-only state for the toolbar, then subscribes to Realm changes of
 * the report. The subscription is removed on detach, so listener registration follows the attach
 * and detach cycle.
 */
package com.fendavio.app.nextgen.view;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.Chore;
import com.fendavio.app.nextgen.uimodel.ChoreType;
import com.fendavio.realm.dbmodel.Report;

import io.realm.RealmObjectChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ReportHubPresenter extends ReportFragmentPresenter<ReportHubView> {
    private static final String LOG_TAG = "ReportHubPresenter";

    public ReportHubPresenter(String guid) {
        super(guid);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    @Override
    public void detachView(ReportHubView view) {
        // Removed before super.detachView, so change callbacks stop for a view that is leaving.
        report.removeChangeListener(listener);
        super.detachView(view);
    }

    @Override
    public void attachView(ReportHubView view) {
        super.attachView(view);
        getViewState().setData(report);
        // The chore list is rebuilt on every attach, so changes to the report made while no view
        // was attached show up in a fresh list.
        getViewState().setItems(generateChoreList(), report);

        report.addChangeListener(listener);
        getViewState().setToolbarColor(isReadOnly().call());
    }


    /**
     * Forwards each change of the report to the view state. onReportChanged is not queued, so only
     * the views attached at that moment receive it.
     */
    private RealmObjectChangeListener<Report> listener =
            (report, changeSet) -> {
                getViewState().onReportChanged(report);
            };

    /**
     * Builds five candidate chores in a fixed order and keeps those whose isVisible returns true.
     * Because the filter keeps order, the result is a subsequence of before media, tasks, numbers
     * check, after media and revision comment, with zero to five entries.
     */
    private List<Chore> generateChoreList() {
        List<Chore> data = new ArrayList<>();

        data.add(new Chore(R.string.title_report_media_before, ChoreType.BEFORE,
                mReportService.isNeedPhotoBefore(report)));

        data.add(new Chore(R.string.title_tasks, ChoreType.TASKS,
                mReportService.isNeedReportTasks(report)));

        data.add(new Chore(R.string.title_report_numbers_with_numbers, ChoreType.CHECK,
                mReportService.isNeedNumbersTask(report)));

        data.add(new Chore(R.string.title_report_media_after, ChoreType.OVERVIEW,
                mReportService.isNeedPhotoAfter(report)));

        data.add(new Chore(R.string.comment_to_rework, ChoreType.INFO,
                report.isRevision()));

        return data.stream().filter(Chore::isVisible).collect(Collectors.toList());
    }
}
