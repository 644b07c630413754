package com.fendavio.infrastructure.persistence;

import android.util.Log;

import com.fendavio.realm.ReportToDb;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import io.realm.RealmQuery;

import java.util.Iterator;
import java.util.List;

import unnamed.ActionHandler;
import unnamed.SwitchingCallable;
import unnamed.SwitchingCallback;
import unnamed.hh0;
import unnamed.hv3;
import unnamed.kh0;
import unnamed.lh0;
import unnamed.xv3;

public class ReportRepository {

    private static final String LOG_TAG = ReportRepository.class.getSimpleName();

    public static Object invokeAdd(ReportRepository instance, hv3 realm, List list) {
        return instance.addReportsForResult(realm, list);
    }

    public static void invokeAddReports(ReportRepository instance, ReportToDb reportToDb, List list, hv3 realm) {
        instance.appendReportsToStore(reportToDb, list, realm);
    }

    public static void invokeUpdateReport(Report storedReport, Report updatedReport, hv3 realm) {
        mergeReportProblems(storedReport, updatedReport, realm);
    }

    /**
     * Only revision reports are touched. They get new xv3 media and geolocation lists, and, once
     * the store's check-in is complete, an earlier report's comment fields.
     */
    private void copyDataToNewReports(Store store, Report report) {
        if (!report.isRevision()) {
            return;
        }
        report.setMediaList(new xv3());
        report.setGeolocations(new xv3());
        if (store.getCheckInComplete()) {
            // Takes the comment over from an earlier report of the store
            RealmQuery query = store.getReportList().i();
            query.i("uploaded", Boolean.FALSE);
            query.s("commentType");
            query.b.k();
            query.w(new String[]{"reportDate"}, new int[]{2});
            Report lastReport = (Report) query.n();
            // With no matching earlier report, the new report keeps its own comment fields.
            if (lastReport != null) {
                report.setUserComment(lastReport.getUserComment());
                report.setForceClosed(lastReport.isForceClosed());
                report.setCommentType(lastReport.getCommentType());
            }
        }
    }

    /**
     * Returns kh0.a once every report has been added.
     */
    private Object addReportsForResult(hv3 realm, List<ReportToDb> list) {
        addReports(realm, list);
        return kh0.a;
    }

    private void appendReportsToStore(ReportToDb reportToDb, List<Report> list, hv3 realm) {
        Report report;
        Store store = reportToDb.getStore();
        Iterator<Report> it = list.iterator();
        while (it.hasNext()) {
            report = it.next();
            // Each report is prepared before it joins the store's list, so its lookup sees reports
            // added earlier in this batch but not itself.
            copyDataToNewReports(store, report);
            store.getReportList().add(report);
            // Every report needs a contract, since its title is read for the log line.
            Log.d(LOG_TAG, "ADD " + report.getContract().getTitle());
        }

    }

    public hh0 add(hv3 realm, List<ReportToDb> reportToDbs) {
        return new lh0(1, new SwitchingCallable(this, realm, reportToDbs, 2));
    }

    /**
     * ReportToDb entries with no reports are skipped; each non-empty one gets its own realm.V
     * call.
     */
    public void addReports(hv3 realm, List<ReportToDb> listToDb) {
        Iterator<ReportToDb> it = listToDb.iterator();
        while (it.hasNext()) {
            ReportToDb reportToDb = it.next();
            List<Report> listReport = reportToDb.getReports();
            if (!listReport.isEmpty()) {
                realm.V(new SwitchingCallback(this, reportToDb, listReport, 9));
            }
        }
    }

    /**
     * The stored lists get g() before any copying. A null list in the update skips only its own
     * addAll.
     */
    private static void mergeReportProblems(Report storedReport, Report updatedReport, hv3 realm) {
        storedReport.getTanderProductProblems().g();
        storedReport.getTanderShopProblems().g();
        storedReport.getSkuList().g();
        if (updatedReport.getTanderProductProblems() != null) {
            storedReport.getTanderProductProblems().addAll(updatedReport.getTanderProductProblems());
        }
        if (updatedReport.getTanderShopProblems() != null) {
            storedReport.getTanderShopProblems().addAll(updatedReport.getTanderShopProblems());
        }
        if (updatedReport.getSkuList() != null) {
            storedReport.getSkuList().addAll(updatedReport.getSkuList());
        }
    }

    public void updateReport(hv3 realm, Report storedReport, Report updatedReport) {
        // ActionHandler takes the updated report first and the stored one last, the reverse of
        // this method's parameters.
        realm.V(new ActionHandler(updatedReport, 18, storedReport));
    }
}
