/*
 * Periodically marks stored reports as expired. Construction starts a ticker that runs
 * findExpiredReports at once and then every ten minutes, with the work done on the io scheduler.
 * Each run reads the current clock from ClockService and flags the matching Report rows inside one
 * Realm transaction, and errors are only logged, so the ticker keeps going.
 */
package com.fendavio.domain.services;

import com.fendavio.realm.dbmodel.Report;
import com.fendavio.utils.CrashlyticsUtils;
import com.fendavio.utils.DateUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.concurrent.TimeUnit;

public class ReportExpiredCheckerService {
    private static final String LOG_TAG = "ReportExpiredCheckerService";
    /**
     * Live ticker subscription; start reuses it while it is not disposed, so repeated start calls
     * never add a second ticker.
     */
    private Disposable mTimeTicker;
    private ClockService mClockService;

    public ReportExpiredCheckerService(ClockService clockService) {
        mClockService = clockService;
        start();
    }

    public void start() {
        if (mTimeTicker == null || mTimeTicker.isDisposed()) {
            // startWith(1L) emits one tick on subscription, so the first check runs right away
            // instead of after ten minutes; tick values are only triggers and are ignored.
            mTimeTicker = Observable.interval(10, TimeUnit.MINUTES, Schedulers.computation())
                    .startWith(1L)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(tick -> findExpiredReports());
        }
    }

    /**
     * Marks expired a report of a past day, and a revision or claim whose fix date has passed. The
     * stored report keeps a claim as a flag and its fix date as the revision decline date
     * (Migration step 44).
     */
    private void findExpiredReports() {
        // Runs on whatever thread the clock emits on; the Realm instance is opened and closed
        // inside the callback because a Realm instance is bound to the thread that opened it.
        mClockService.current()
                .subscribe(clock -> {
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // executeTransaction commits all setExpired calls together and rolls them
                        // back if one throws; the exception then reaches the error consumer below,
                        // because RxJava routes a failure in the success consumer to onError.
                        realm.executeTransaction(transRealm -> {
                            // Cut-off that DateUtils.getZeroTimeDate derives from the NTP time;
                            // only ordinary reports compare their reportDate with it, while both
                            // revision groups compare revisionDeclineDate with the exact NTP time.
                            Long zeroTimeNowNtp = DateUtils.getZeroTimeDate(clock.getNtp());
                            // Three alternatives: an ordinary report dated before the cut-off; a
                            // claim whose revisionDeclineDate has passed; a non-claim revision
                            // that has a revisionDeclineDate that has passed. A revision with no
                            // decline date matches neither revision group.
                            transRealm.where(Report.class)
                                    .equalTo("expired", false)
                                    .beginGroup()
                                        .equalTo("revision", false)
                                        .lessThan("reportDate", zeroTimeNowNtp)
                                    .endGroup().or()
                                    .beginGroup()
                                        .equalTo("revision", true)
                                        .equalTo("claim", true)
                                        .lessThan("revisionDeclineDate", clock.getNtp())
                                    .endGroup().or()
                                    .beginGroup()
                                        .equalTo("revision", true)
                                        .isNotNull("revisionDeclineDate")
                                        .equalTo("claim", false)
                                        .lessThan("revisionDeclineDate", clock.getNtp())
                                    .endGroup()
                                    .findAll()
                                    .stream()
                                    .forEach(report -> report.setExpired(true));
                        });
                    }
                }, e -> {
                    // Clock and transaction failures are only reported; the ticker keeps firing
                    // and the next tick tries again.
                    CrashlyticsUtils.logException(e);
                });
    }
}
