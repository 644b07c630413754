/*
 * Base presenter for screens about one report. The constructor looks the report up by guid in the
 * main-thread Realm from the application's services and keeps it, along with the report service,
 * for subclasses.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;
import com.fendavio.app.FendavioApplication;
import com.fendavio.domain.services.ReportService;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.utils.CallableHelper;

public abstract class ReportFragmentPresenter<View extends MvpView> extends MvpPresenter<View> {
    final FendavioApplication mAppContext;
    final ReportService mReportService;
    final Report report;

    ReportFragmentPresenter(String guid) {
        mAppContext = FendavioApplication.getSelf();
        mReportService = mAppContext.getServices().getReportService();
        // Realm objects are bound to the thread of their Realm, so this presenter is meant to be
        // built and used on the main thread.
        report = mReportService.getReportByGuid(mAppContext.getServices().getDatabase().getMainThreadRealm(), guid);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
    }

    /**
     * The lambda defers the check, so each call() asks the report service again and the answer
     * matches the report's state at that moment.
     */
    public CallableHelper<Boolean> isReadOnly() {
        return () -> mReportService.isReportReadOnly(report);
    }

    public Report getReport() {
        return report;
    }

    public String getReportGuid() {
        return report.getGuid();
    }

}
