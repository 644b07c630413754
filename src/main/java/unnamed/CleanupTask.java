/*
 * One class serves two unrelated callbacks, and the meaning of its four untyped slots depends on
 * which callback runs and on kind. As a cancel listener it ends a view animation for an effect
 * operation. As a Realm transaction it either purges stale reports, media and geolocations (any
 * kind but 1) or marks a report's SKUs against a set of server IDs (kind 1). A slot filled for
 * another use fails with ClassCastException at its cast.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.fendavio.realm.dbmodel.Clock;
import com.fendavio.realm.dbmodel.Geolocation;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.Store;

import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class CleanupTask implements CancelListener, Transaction {
    /**
     * Selects the branch in execute; onCancel never reads it.
     */
    public final int kind;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public CleanupTask(Object owner, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void onCancel() {
        View view = (View) this.owner;
        ViewAnimationEffect effect = (ViewAnimationEffect) this.arg1;
        AnimationEffectInfo animationInfo = (AnimationEffectInfo) this.arg2;
        EffectOperation operation = (EffectOperation) this.arg3;
        // The animation is stopped first, then the container releases the transition it kept for
        // the view, then the effect is marked complete. The verbose log is written only when level
        // 2 is loggable.
        view.clearAnimation();
        effect.container.endViewTransition(view);
        animationInfo.complete();
        if (FragmentLogging.isLoggable(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }

    @Override
    public void execute(RealmSession realm) {
        ReportSyncService service = (ReportSyncService) this.owner;
        // The default branch handles every kind except 1, including 0.
        switch (this.kind) {
            default: {
                Clock clock = (Clock) this.arg1;
                ArrayList reports = (ArrayList) this.arg2;
                AtomicInteger counter = (AtomicInteger) this.arg3;
                ResultIterator reportIterator = new QueryResultsIterator(realm.query(Report.class).m());
                while (reportIterator.hasNext()) {
                    Report report = (Report) reportIterator.next();
                    Long dt = (Long) Optional.ofNullable(report.getRevisionDeclineDate()).orElse(report.getReportDate());
                    // age in hours since the revision decline, or the report date if there is none
                    long x = (clock.getNtp() - dt) / 3600000L;
                    // Integer division truncates the age, so 24 h 59 min gives x = 24 and fails
                    // the x > 24 test.
                    boolean isReadyToSubmit = ReportSyncService.isReportReadyToSubmit(report);
                    // The first matching rule adds a report, so a report is added at most once per
                    // pass. Uploaded revisions are added at any age, and unready expired revisions
                    // too; otherwise the report must be older than 24 h (exists on server), 72 h
                    // (uploaded) or 120 h (ready). Example: a non-revision uploaded report with x
                    // = 100 is added by the 72 h rule.
                    if (report.isUploaded() && report.isRevision()) {
                        reports.add(report);
                    } else if (!isReadyToSubmit && service.isRevisionExpired(report)) {
                        reports.add(report);
                    } else if (report.isAlreadyExistOnServer() && x > 24) {
                        reports.add(report);
                    } else if (report.isUploaded() && x > 72) {
                        reports.add(report);
                    } else if (isReadyToSubmit && x > 120) {
                        reports.add(report);
                    }
                }
                // Deletion runs in a second pass over the caller-supplied list, which stays
                // filled. Storage is removed by GUID before the Realm object is deleted, while the
                // GUID can still be read, and the counter counts each deleted report.
                for (Report report2 : (ArrayList<Report>) reports) {
                    service.storageRepository.deleteReportSmartMerchStorage(report2.getGuid());
                    report2.deleteFromRealm();
                    counter.incrementAndGet();
                }
                // Each Store the query matches after filtering on reportList has its check-in flag
                // reset.
                RealmQuery storeQuery = realm.query(Store.class);
                storeQuery.q("reportList");
                ResultIterator storeIterator = new QueryResultsIterator(storeQuery.m());
                while (storeIterator.hasNext()) {
                    ((Store) storeIterator.next()).setCheckInComplete(false);
                }
                ResultIterator mediaIterator = new QueryResultsIterator(realm.query(RealmMedia.class).m());
                while (mediaIterator.hasNext()) {
                    RealmMedia media = (RealmMedia) mediaIterator.next();
                    // Stubs are deleted at any age. Other media older than 120 h lose their file
                    // and then their record; File.delete's result is not checked, so the record
                    // goes even if the file remains.
                    if (media.isStub()) {
                        media.deleteFromRealm();
                    } else {
                        Long created = media.getCreated();
                        if ((clock.getNtp() - created) / 3600000L > 120) {
                            new File(media.getPath()).delete();
                            media.deleteFromRealm();
                        }
                    }
                }
                ResultIterator geolocationIterator = new QueryResultsIterator(realm.query(Geolocation.class).m());
                while (geolocationIterator.hasNext()) {
                    Geolocation geolocation = (Geolocation) geolocationIterator.next();
                    Long date = geolocation.getDate();
                    // Geolocations use the same 120-hour cutoff measured against NTP time.
                    if ((clock.getNtp() - date) / 3600000L > 120) {
                        geolocation.deleteFromRealm();
                    }
                }
                return;
            }
            case 1: {
                Report report3 = (Report) this.arg1;
                Set<String> serverIds = (LinkedHashSet) this.arg2;
                Clock clock2 = (Clock) this.arg3;
                for (Sku sku : (Iterable<Sku>) report3.getSkuList()) {
                    // A SKU is available only when its server ID is in the set. Completion is read
                    // from isAiShelfResolved after availability is applied, so it reflects that
                    // update.
                    sku.applyAiShelfAvailability(serverIds.contains(sku.getServerId()));
                    sku.setCompleted(sku.isAiShelfResolved());
                }
                // The report is stamped with NTP time once all of its SKUs are updated.
                ReportSyncService.stampReport(report3, clock2.getNtp());
                return;
            }
        }
    }
}
