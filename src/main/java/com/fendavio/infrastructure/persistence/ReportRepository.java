package com.fendavio.infrastructure.persistence;

import android.util.Log;

import com.fendavio.realm.ReportToDb;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import io.reactivex.Completable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public class ReportRepository {

    private static final String LOG_TAG = ReportRepository.class.getSimpleName();

    public static Object invokeAdd(ReportRepository instance, Realm realm, List list) {
        return instance.addReportsForResult(realm, list);
    }

    public static void invokeAddReports(ReportRepository instance, ReportToDb reportToDb, List list, Realm realm) {
        instance.appendReportsToStore(reportToDb, list, realm);
    }

    public static void invokeUpdateReport(Report storedReport, Report updatedReport, Realm realm) {
        mergeReportProblems(storedReport, updatedReport, realm);
    }

    /**
     * Only revision reports are touched. They get new RealmList media and geolocation lists, and, once
     * the store's check-in is complete, an earlier report's comment fields.
     */
    private void copyDataToNewReports(Store store, Report report) {
        if (!report.isRevision()) {
            return;
        }
        report.setMediaList(new RealmList<>());
        report.setGeolocations(new RealmList<>());
        if (store.getCheckInComplete()) {
            // Takes the comment over from an earlier report of the store
            RealmQuery<Report> query = store.getReportList().where();
            query.equalTo("uploaded", Boolean.FALSE);
            query.isNotNull("commentType");
            query.sort(new String[]{"reportDate"}, new Sort[]{Sort.DESCENDING});
            Report lastReport = query.findFirst();
            // With no matching earlier report, the new report keeps its own comment fields.
            if (lastReport != null) {
                report.setUserComment(lastReport.getUserComment());
                report.setForceClosed(lastReport.isForceClosed());
                report.setCommentType(lastReport.getCommentType());
            }
        }
    }

    /**
     * Returns Unit once every report has been added.
     */
    private Object addReportsForResult(Realm realm, List<ReportToDb> list) {
        addReports(realm, list);
        return Unit.INSTANCE;
    }

    private void appendReportsToStore(ReportToDb reportToDb, List<Report> list, Realm realm) {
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

    public Completable add(Realm realm, List<ReportToDb> reportToDbs) {
        return Completable.fromCallable(() -> invokeAdd(this, realm, reportToDbs));
    }

    /**
     * ReportToDb entries with no reports are skipped; each non-empty one gets its own
     * transaction.
     */
    public void addReports(Realm realm, List<ReportToDb> listToDb) {
        Iterator<ReportToDb> it = listToDb.iterator();
        while (it.hasNext()) {
            ReportToDb reportToDb = it.next();
            List<Report> listReport = reportToDb.getReports();
            if (!listReport.isEmpty()) {
                realm.executeTransaction(r -> invokeAddReports(this, reportToDb, listReport, r));
            }
        }
    }

    /**
     * The stored lists are emptied before any copying. A null list in the update skips only its
     * own addAll.
     */
    private static void mergeReportProblems(Report storedReport, Report updatedReport, Realm realm) {
        storedReport.getTanderProductProblems().clear();
        storedReport.getTanderShopProblems().clear();
        storedReport.getSkuList().clear();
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

    public void updateReport(Realm realm, Report updatedReport, Report storedReport) {
        realm.executeTransaction(r -> invokeUpdateReport(storedReport, updatedReport, r));
    }

    /**
     * Marks the report with this guid as uploaded under the server's report id and clears its last
     * upload error. An unknown guid changes nothing.
     */
    public void markUploaded(String guid, long serverId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Report report = r.where(Report.class).equalTo("guid", guid).findFirst();
                if (report != null) {
                    report.setUploadedDate(System.currentTimeMillis());
                    report.setUploaded(true);
                    report.setServerId(serverId);
                    report.setLastUploadError(null);
                }
            });
        }
    }

    /**
     * Keeps why the last upload of the report with this guid failed. An unknown guid changes
     * nothing.
     */
    public void setErrorMessage(String guid, String message) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Report report = r.where(Report.class).equalTo("guid", guid).findFirst();
                if (report != null) {
                    report.setLastUploadError(message);
                }
            });
        }
    }
}
