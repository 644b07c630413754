/*
 * Queues finished, not yet uploaded reports for upload. After start, every 15 seconds it scans the
 * current user's stores on the io scheduler, converts the qualifying reports to ServerReport, and
 * creates a patch job for each reworked report or a create job otherwise. A report's guid stays in
 * queueList from queuing until finishUploadReport, so later scans skip it. Both sets are read and
 * changed only while holding this object's monitor, and stop ends the scans and unsubscribes the
 * jobs held.
 */
package com.fendavio.domain.services;

import com.fendavio.app.tasks.ReportCreateTask;
import com.fendavio.app.tasks.ReportPatchTask;
import com.fendavio.app.tasks.ReportUploadJob;
import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.ProtocolMapper;
import com.fendavio.infrastructure.persistence.UserRepository;
import com.fendavio.infrastructure.protocol.ServerReport;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.utils.ArraysUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReportUploaderService {
    private static final String LOG_TAG = "ReportUploaderService";
    /**
     * Guids of reports already handed to a job and not yet finished; the scan filters against this
     * so the same report does not get a second job.
     */
    private volatile HashSet<String> queueList = new HashSet<>();
    /**
     * Jobs in flight, kept so stop can unsubscribe them; finishUploadReport removes a job together
     * with its guid.
     */
    private volatile HashSet<ReportUploadJob> tasksList = new HashSet<>();
    private final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    private Disposable mTimeTicker;
    private final ProtocolMapper mProtocolMapper;
    private final ReportService mReportService;
    private final UserRepository mUerRepository;
    private final Database mDatabase;

    public ReportUploaderService(ProtocolMapper protocolMapper,
                                 ReportService reportService,
                                 UserRepository userRepository,
                                 Database database) {
        mProtocolMapper = protocolMapper;
        mReportService = reportService;
        mUerRepository = userRepository;
        mDatabase = database;
    }

    public void start() {
        if (mTimeTicker == null || mTimeTicker.isDisposed()) {
            // The first tick comes after 15 seconds, not at start. concatMap runs one database
            // scan at a time, and onErrorResumeNext turns a failed scan into no items, so a single
            // error does not end the ticker.
            mTimeTicker = Observable.interval(15, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .concatMap(tick -> getReportsForUpload()
                            .onErrorResumeNext(e -> {
                                e.printStackTrace();
                                crashlytics.log("Error in creating report for upload!");
                                crashlytics.recordException(e);
                                return Observable.empty();
                            })
                    )
                    .concatMapIterable(serverReports -> serverReports)
                    .subscribe(sr -> {
                        // Guid and job are added under the same lock the scan filter and
                        // finishUploadReport use, so a scan sees a report either fully queued or
                        // not queued at all.
                        synchronized (this) {
                            queueList.add(sr.getGuid());
                            if (sr.isReworked()) {
                                tasksList.add(new ReportPatchTask(sr));
                            } else {
                                tasksList.add(new ReportCreateTask(sr));
                            }
                        }
                    });
        }
    }

    public void stop() {
        // Disposes the ticker first so no new jobs appear, then unsubscribes each job; the guids
        // stay in queueList, which only finishUploadReport shrinks.
        if (mTimeTicker != null && !mTimeTicker.isDisposed()) {
            mTimeTicker.dispose();
        }

        List<ReportUploadJob> tasksSnapshot;
        // The set is copied under the lock so that the jobs are unsubscribed without holding it,
        // while it may still change.
        synchronized (this) {
            tasksSnapshot = new ArrayList<>(tasksList);
        }
        tasksSnapshot.forEach(ReportUploadJob::unSubscribe);
    }

    private Observable<List<ServerReport>> getReportsForUpload() {
        // Runs on the subscribing thread, opening and closing its own Realm instance there; with
        // no current user or no matching store it emits an empty list.
        return Observable.fromCallable(() -> {
            try (Realm realm = mDatabase.getRealmInstance()) {
                List<ServerReport> serverReports = new ArrayList<>();
                Optional.ofNullable(mUerRepository.getCurrentUser(realm)).ifPresent(dbUser -> {
                    // A condition on reportList.uploaded through the link matches a store with at
                    // least one report not uploaded; the stream below then takes every report of
                    // those stores and keeps only those isReady accepts and that are not already
                    // queued.
                    RealmResults<Store> storeList = dbUser.getStoreList().where()
                            .beginGroup().equalTo("reportList.uploaded", false).endGroup()
                            .and()
                            // No visit in progress: the stored store has no check-out flag since
                            // Migration step 68, a check-out clears checkInComplete.
                            .equalTo("checkInComplete", false)
                            .findAll();

                    if (!storeList.isEmpty()) {
                        // ArraysUtils.toShuffledList collects the converted reports in shuffled
                        // order rather than store order.
                        serverReports.addAll(
                                storeList
                                        .stream()
                                        .flatMap(store -> store.getReportList().stream())
                                        .filter(mReportService::isReady)
                                        .filter(report -> {
                                            synchronized (this) {
                                                return !queueList.contains(report.getGuid());
                                            }
                                        })
                                        .map(mProtocolMapper::constructServerReport)
                                        .collect(ArraysUtils.toShuffledList()));
                    }
                });

                return serverReports;
            }
        });
    }

    /**
     * Removing the guid lets a later scan queue the same report again if it still qualifies; the
     * job is dropped so stop no longer unsubscribes it.
     */
    public synchronized void finishUploadReport(ReportUploadJob reportUploadTask, String reportGuid) {
        queueList.remove(reportGuid);
        tasksList.remove(reportUploadTask);
    }
}
