package com.fendavio.app.tasks;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.Services;
import com.fendavio.domain.services.ReportService;
import com.fendavio.domain.services.ReportUploaderService;
import com.fendavio.infrastructure.protocol.ServerReport;

import io.reactivex.Observable;

/**
 * The older upload path's task for one report (ReportCreateTask, ReportPatchTask). Its first name,
 * ReportUploadTask, now belongs to the WorkManager worker that uploads reports. A task starts
 * uploading as soon as it is made; the uploader service keeps it until finishTask releases it.
 */
public abstract class ReportUploadJob {
    protected final ServerReport mReport;
    protected final String mReportGuid;
    protected final ReportService mReportService;
    protected final ReportUploaderService mReportUploaderService;

    protected ReportUploadJob(ServerReport report) {
        Services services = FendavioApplication.getSelf().getServices();
        mReport = report;
        mReportGuid = report.getGuid();
        mReportService = services.getReportService();
        mReportUploaderService = services.getReportUploaderService();
        run();
    }

    public abstract void run();

    public abstract void unSubscribe();

    void finishTask() {
        mReportUploaderService.finishUploadReport(this, mReportGuid);
        unSubscribe();
    }

    /** Marks the local report uploaded under the server's id and passes that id on. */
    protected Observable<Long> setReportUploaded(ServerReport serverReport, String guid) {
        return Observable.fromCallable(() -> {
            mReportService.setReportUploaded(guid, serverReport.getId());
            return serverReport.getId();
        });
    }
}
