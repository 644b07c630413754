/*
 * Creates a report on the server and records the returned id against the report's guid. On failure
 * it either records the server's existing id or stores an error code. Every outcome ends in
 * finishTask, which reports to the uploader service and disposes the subscription. Tasks are equal
 * by report guid.
 */
package com.fendavio.app.tasks;

import android.util.Log;

import com.fendavio.infrastructure.protocol.ServerReport;
import com.fendavio.utils.errors.ConflictException;

import io.reactivex.disposables.Disposable;

public class ReportCreateTask extends ReportUploadJob {

    private Disposable mSubscription;
    private final String LOG_TAG = ReportCreateTask.class.getSimpleName();

    public ReportCreateTask(ServerReport report) {
        super(report);
    }

    @Override
    public void run() {
        mSubscription = mReportService.createServerReport(mReport)
                .concatMap(serverReport -> setReportUploaded(serverReport, mReport.getGuid()))
                .subscribe(reportId -> {
                    Log.d(LOG_TAG, "Report Uploaded: " + String.valueOf(reportId));
                    finishTask();
                }, throwable -> {
                    if (throwable instanceof ConflictException) {
                        // A conflict's body is parsed as a decimal id of a report the server
                        // already has. With a null body, nothing is recorded before finishing.
                        String body = ((ConflictException) throwable).getBody();

                        if (body != null) {
                            Long reportId = Long.parseLong(body);
                            Log.w(LOG_TAG, "Report already uploaded: " + reportId);
                            mReportService.setReportUploaded(mReport.getGuid(), reportId);
                        }
                    } else {
                        // Non-conflict failures are mapped to a TaskErrorCode, and its integer
                        // form is saved on the report.
                        TaskErrorCode errorCode = TaskErrors.getErrorCode(throwable);
                        mReportService.setReportUploadError(mReport.getGuid(), errorCode.toInt());
                    }
                    finishTask();
                });
    }

    @Override
    void finishTask() {
        mReportUploaderService.finishUploadReport(this, mReport.getGuid());
        // Disposing after reporting to the uploader service is safe to repeat, because unSubscribe
        // checks for null and for prior disposal.
        unSubscribe();
    }

    @Override
    public void unSubscribe(){
        if (mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only ReportCreateTask instances compare equal, so a create task and a patch task for the
        // same guid are not equal.
        if (!(other instanceof ReportCreateTask)) return false;
        ReportCreateTask reportJob = (ReportCreateTask) other;

        return mReportGuid != null ? mReportGuid.equals(reportJob.mReportGuid) : reportJob.mReportGuid == null;
    }

    @Override
    public int hashCode() {
        return mReportGuid != null ? mReportGuid.hashCode() : 0;
    }
}
