/*
 * One class serves four callbacks, and first and second hold different types depending on which
 * one is used, so only the method that matches the constructor arguments can run without a
 * ClassCastException. run and apply expect a String source with a LoadRequest or an EventDropKey.
 * call expects a ReportTask and a MediaSource, and attachMedia a ReportPhotoManager and a
 * RealmMedia. eventCount serves as a count, a time offset or a timestamp, depending on the path.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.infrastructure.protocol.MediaCategory;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.TempMedia;

import io.realm.RealmQuery;

import java.util.UUID;

public final class ReportMediaAction implements DeferredAction, Transaction, SqlFunction, Callable2 {

    public final Object first;
    public final Object second;
    /**
     * The number passed in with the two objects: the dropped-event count in apply, a delay in
     * call, and the stamp value in attachMedia.
     */
    public final long eventCount;

    public ReportMediaAction(long contextTracker, Object source, Object sourcePairId) {
        this.first = source;
        this.second = sourcePairId;
        this.eventCount = contextTracker;
    }

    @Override
    public void run(ResultCallback callback) {
        String source = (String) this.first;
        LoadRequest loadRequest = (LoadRequest) this.second;
        ((LogEventDao) callback.get()).record(source, this.eventCount, loadRequest);
    }

    /**
     * Adds eventCount to the dropped-event total for this source and reason. It inserts a new row
     * when none exists; for example, an existing total of 3 with eventCount 5 becomes 8. The
     * cursor is closed in finally before any write, and the method always returns null.
     */
    @Override
    public Object apply(Object sqLiteDatabase) {
        String source = (String) this.first;
        int reason = ((EventDropKey) this.second).code;
        Cursor cursor = ((SQLiteDatabase) sqLiteDatabase).rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[] { source, Integer.toString(reason) });
        boolean exists;
        try { exists = cursor.getCount() > 0; }
        finally { cursor.close(); }
        long n = eventCount;
        if (!exists) {
            ContentValues values = new ContentValues();
            values.put("log_source", source);
            values.put("reason", reason);
            values.put("events_dropped_count", n);
            ((SQLiteDatabase) sqLiteDatabase).insert("log_event_dropped", null, values);
        } else {
            ((SQLiteDatabase) sqLiteDatabase).execSQL(StringUtils.concat(n, "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ", " WHERE log_source = ? AND reason = ?"), new String[] { source, Integer.toString(reason) });
        }
        return null;
    }

    /**
     * Queues the media to become due at the clock's current time plus eventCount; for example,
     * time 1000 with eventCount 500 gives 1500.
     */
    @Override
    public Object call() {
        ReportTask reportTask = (ReportTask) first;
        MediaSource mediaSource = (MediaSource) second;
        ((MediaBucket) reportTask.store).submit(new MediaQueueEntry(((ClockSource) reportTask.clock).getTime() + this.eventCount, mediaSource));
        return null;
    }

    /**
     * Attaches the media to whatever the first TempMedia in the realm points at, chosen by its
     * type. 0 means the report, 1 a report value plus the report, 2 the store and 4 an SKU. Any
     * other type changes nothing.
     */
    @Override
    public void attachMedia(Realm realm) {
        ReportPhotoManager reportPhotoManager = (ReportPhotoManager) first;
        RealmMedia media = (RealmMedia) second;
        ReportSyncService executor = reportPhotoManager.executor;
        Realm obj = realm;
        TempMedia tempMedia = (TempMedia) obj.f0(TempMedia.class).n();

        int type = tempMedia.getType();
        long l = this.eventCount;
        if (type == 0) {
            Report report = ReportSyncService.findReportByGuid(obj, tempMedia.getReportGuid());
            report.getMediaList().add(media);
            ReportSyncService.stampReport(report, l);
            return;
        } else if (tempMedia.getType() == 2) {
            long er = tempMedia.getStoreId();

            Store byId = reportPhotoManager.resultSink.stores.getById(obj, er);

            // Only CheckIn and CheckOut media update the store's geo info and bearing; any other
            // category is still added to the store's media.
            GeolocationType checkIn = media.getCategory().equals(MediaCategory.CheckIn.name()) ? GeolocationType.checkIn : (media.getCategory().equals(MediaCategory.CheckOut.name()) ? GeolocationType.checkOut : null);
            if (checkIn != null) {
                byId.updateStoreGeoInfo(checkIn, l);
                reportPhotoManager.location.addBearingFromStore(er, checkIn, l);
            }

            byId.getMedias().add(media);
            return;
        } else if (tempMedia.getType() == 1) {
            String guid = tempMedia.getReportGuid();
            UUID reportValueId = tempMedia.getReportValueId();

            Report report = ReportSyncService.findReportByGuid(obj, guid);

            RealmQuery query = report.getReportValues().i();
            query.l(reportValueId);
            RealmResults results = query.m();

            ReportValue value = (ReportValue) results.i0.a();
            value.getMediaList().add(media);

            report.getMediaList().add(media);
            ReportSyncService.stampReport(report, l);

            // A value of photo type gets a fixed text marking it as done once its photo arrives.
            if (value.getType() == DataType.photo.ordinal()) {
                value.setValue("Сделано");
            }

            // The completed flag is recomputed from the query results after the media and value
            // change above.
            boolean validValues = ReportSyncService.areValuesValid(results);
            value.setCompleted(validValues);
            return;
        } else if (tempMedia.getType() == 4) {
            final String guid = tempMedia.getReportGuid();
            UUID n = tempMedia.getSkuGuid();

            Report report = ReportSyncService.findReportByGuid(obj, guid);

            RealmQuery query = report.getSkuList().i();
            query.l(n);
            Sku sku = (Sku) query.n();
            sku.getMediaList().add(media);

            boolean isAllTasksCompleted = false;
            // The SKU's completed flag follows whether all its tasks are done once this media is
            // added.
            isAllTasksCompleted = sku.isAllTasksCompletedForSku();
            sku.setCompleted(isAllTasksCompleted);
            return;
        }
    }

    /**
     * Same fields as the other constructor, with the count passed second instead of first.
     */
    public ReportMediaAction(String source, long eventCount, LoadRequest loadRequest) {
        this.first = source;
        this.eventCount = eventCount;
        this.second = loadRequest;
    }
}
