/*
 * Sends an updated report to the server and records the resulting id against the report's guid. On
 * failure it either records the id taken from a conflict body or stores an error code, and every
 * path ends in finishTask. Unlike creation, an unexpected error is also logged to Crashlytics
 * before its code is saved.
 */
package com.fendavio.app.tasks;

import android.util.Log;

import com.fendavio.infrastructure.protocol.ServerReport;
import com.fendavio.utils.CrashlyticsUtils;
import com.fendavio.utils.errors.ConflictException;

import io.reactivex.disposables.Disposable;

public class ReportPatchTask extends ReportUploadJob {

    private final String LOG_TAG = ReportPatchTask.class.getSimpleName();
    private Disposable mSubscription;

    public ReportPatchTask(ServerReport report) {
        super(report);
    }

    @Override
    public void run() {
        mSubscription = mReportService.updateServerReport(mReport)
                .concatMap(serverReport -> setReportUploaded(serverReport, mReport.getGuid()))
                .subscribe(reportId -> {
                    Log.d(LOG_TAG, "Report patched: " + String.valueOf(reportId));
                    finishTask();
                }, throwable -> {
                    if (throwable instanceof ConflictException) {
                        String body = ((ConflictException) throwable).getBody();

                        // A null conflict body records nothing; otherwise the body must parse as a
                        // decimal id.
                        if (body != null) {
                            Long reportId = Long.parseLong(body);
                            Log.w(LOG_TAG, "Report already uploaded: " + reportId);
                            mReportService.setReportUploaded(mReport.getGuid(), reportId);
                        }
                    } else {
                        TaskErrorCode errorCode = TaskErrors.getErrorCode(throwable);
                        // Only APP_UNEXPECTED errors are logged to Crashlytics; other codes are
                        // just saved on the report.
                        if (errorCode == TaskErrorCode.APP_UNEXPECTED) {
                            CrashlyticsUtils.logMessage("Error patch report");
                            CrashlyticsUtils.logException(throwable);
                        }
                        mReportService.setReportUploadError(mReport.getGuid(), errorCode.toInt());
                    }
                    finishTask();
                });
    }

    @Override
    public void unSubscribe() {
        if (mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality is limited to ReportPatchTask, so a patch task and a create task for the same
        // guid stay distinct.
        if (!(other instanceof ReportPatchTask)) return false;
        ReportPatchTask reportJob = (ReportPatchTask) other;

        return mReportGuid != null ? mReportGuid.equals(reportJob.mReportGuid) : reportJob.mReportGuid == null;
    }

    @Override
    public int hashCode() {
        return mReportGuid != null ? mReportGuid.hashCode() : 0;
    }
}
