/*
 * Runs the expired-report cleanup as a prioritized background task and reports its progress on the
 * default EventBus. run posts a start event for the task's URI and then waits for the report
 * service's removal to finish. On success it posts a success event carrying the deleted value as a
 * string; on failure it hands the error to TaskErrors, which posts the failure events.
 */
package com.fendavio.app.tasks;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.TaskStartedEvent;
import com.fendavio.app.events.TaskSucceededEvent;
import com.fendavio.domain.services.ClockService;
import com.fendavio.domain.services.ReportService;

import org.greenrobot.eventbus.EventBus;

/**
 * Removes stale data from the system: expired reports.
 *
 */
public class StaleDataRemoveTask implements PriorityRunnable {
    private static String TAG = "StaleDataRemoveTask";

    /**
     * Both services are fetched from the application singleton when the object is built, so the
     * application must be initialized before any task is constructed.
     */
    private final ReportService mReportService = FendavioApplication.getSelf().getServices().getReportService();
    private final ClockService mClockService = FendavioApplication.getSelf().getServices().getClockService();
    private final Context mCtx;
    private final Uri mTaskUri;

    public StaleDataRemoveTask(Context ctx, Uri uri) {
        mCtx = ctx;
        mTaskUri = uri;
    }

    @Override
    public int getPriority() {
        return TaskKind.getPriority(TaskKind.REMOVE_EXPIRED);
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new TaskStartedEvent(mTaskUri));
        // blockingSubscribe keeps the worker thread busy until removal ends, so the outcome event
        // is posted before run returns.
        mReportService.removeExpiredReports().blockingSubscribe(
                deleted -> {
                    Log.d(TAG, "Removed stale reports: "+deleted);
                    EventBus.getDefault().post(new TaskSucceededEvent(mTaskUri, String.valueOf(deleted)));
                },e-> {
                    e.printStackTrace();
                    TaskErrors.notifyOnError(mTaskUri, e);
                }
        );
    }

}
