/*
 * Bundles three captured objects and a kind number into one callback that serves many interfaces,
 * casting first, second and third to whatever each entry point expects. apply stores and reads
 * events and drop metrics in a SQLite event store, updateRealm edits reports in a Realm database,
 * and provide wires cancellation into a future completer; each of these switches on kind. The
 * other entry points handle a deleted-report result, course selection, preview stream and
 * transform updates, and task completion, each for one fixed set of captured types. storeEvent
 * builds a kind 11 instance of this same class to insert an event inside a transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.Size;

import androidx.camera.view.PreviewView;

import com.fendavio.app.R;
import com.fendavio.app.activity.CourseSelectFragment;
import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;
import com.fendavio.infrastructure.persistence.ReportRepository;
import com.fendavio.infrastructure.persistence.StoreRepository;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.realm.ReportToDb;
import com.fendavio.realm.dbmodel.Clock;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.User;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchingCallback implements FragmentResultCallback, ItemConsumer, GuardedSection, TaskContinuation, CompleterResolver, RealmTransaction, TransformationInfoCallback, DatabaseFunction {
    /**
     * Chooses the branch in apply (11, 12, other), updateRealm (6, 9, 10, other) and provide (4,
     * other); the other entry points never read it.
     */
    public final int kind;
    /**
     * Each entry point casts first, second and third to its own types, so the constructor
     * arguments must match the entry point that will be called, or a ClassCastException follows.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    // the third argument is not kept
    public SwitchingCallback(int i, String str, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = str;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Stores the arguments in order; storeEvent uses this form with kind 11.
     */
    public SwitchingCallback(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * first holds the etags still awaiting deletion, and each result naming one removes it. Once
     * the set is empty, the fragment refreshes SKU availability for the UUID in third. Results
     * without deleted_report_etag change nothing. A repeated etag has nothing to remove, yet an
     * already empty set still triggers another refresh. str.getClass throws on a null request key.
     */
    @Override // unnamed.FragmentResultCallback
    public void onResult(String str, Bundle bundle) {
        LinkedHashSet linkedHashSet = (LinkedHashSet) this.first;
        AiShelfTaskFragment aiShelfTaskFragment = (AiShelfTaskFragment) this.second;
        UUID uuid = (UUID) this.third;
        str.getClass();
        String string = bundle.getString("deleted_report_etag");
        if (string != null) {
            linkedHashSet.remove(string);
            if (linkedHashSet.isEmpty()) {
                aiShelfTaskFragment.updateSkuAvailability(uuid);
            }
        }
    }

    /**
     * Closes the dialog in second, then navigates to unit selection, passing the fragment's user
     * id and, as courseId, the id of the unit in third.
     */
    @Override // unnamed.ItemConsumer
    public void accept(Object obj) {
        CourseSelectFragment courseSelectFragment = (CourseSelectFragment) this.first;
        AlertDialogHost alertDialogHost = (AlertDialogImpl) this.second;
        Unit2 unit = (Unit2) this.third;
        List list = (List) obj;
        alertDialogHost.dismiss();
        long userId = courseSelectFragment.userId;
        long courseId = unit.id;
        NavigationController controller = FlowUtils.findNavController(courseSelectFragment.requireView());
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putLong("courseId", courseId);
        controller.navigate(R.id.action_courseSelectFragment_to_unitSelectFragment2, bundle, null);
    }

    /**
     * obj is the database for kind 11 and a query cursor for every other kind; in every branch
     * first is the MediaBucket that owns the store.
     */
    @Override // unnamed.DatabaseFunction
    public Object apply(Object obj) {
        int i = this.kind;
        EventDropKey eventDropKey = EventDropKey.CACHE_FULL;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 11:
                MediaBucket mediaBucket = (MediaBucket) obj4;
                EventRecord eventRecord = (EventRecord) obj3;
                EncodedPayload encodedPayload = eventRecord.payload;
                String str = eventRecord.transportName;
                TransportContext transportContext = (TransportContext) obj2;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                Integer zero = 0;
                // Store size is page_count times page_size; for example, 2,000 pages of 4,096
                // bytes give 8,192,000 bytes, compared against the configured maximum.
                long simpleQueryForLong = mediaBucket.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * mediaBucket.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                StoreConfig storeConfig = mediaBucket.config;
                if (simpleQueryForLong >= storeConfig.maxStorageSizeBytes) {
                    // A full store records one CACHE_FULL drop for this transport and returns -1
                    // instead of a row id, writing nothing.
                    mediaBucket.recordDroppedEvent(1L, eventDropKey, str);
                    return -1L;
                }
                // Reuses the existing transport context row when one is found; otherwise inserts
                // one with its priority code, next_request_ms of 0 and, when present, Base64
                // extras.
                Long k = MediaBucket.findTransportContextId(sQLiteDatabase, transportContext);
                long longValue;
                if (k != null) {
                    longValue = k.longValue();
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.backendName);
                    contextValues.put("priority", Integer.valueOf(PriorityCodes.toCode(transportContext.priority)));
                    contextValues.put("next_request_ms", zero);
                    byte[] extras = transportContext.extras;
                    if (extras != null) {
                        contextValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    longValue = sQLiteDatabase.insert("transport_contexts", null, contextValues);
                }
                int i2 = storeConfig.maxBlobByteSizePerRow;
                byte[] bArr = encodedPayload.bytes;
                // Payloads up to maxBlobByteSizePerRow are stored inline; larger ones leave an
                // empty payload column and are marked non-inline.
                boolean z = bArr.length <= i2;
                ContentValues contentValues = new ContentValues();
                contentValues.put("context_id", Long.valueOf(longValue));
                contentValues.put("transport_name", str);
                contentValues.put("timestamp_ms", Long.valueOf(eventRecord.eventMillis));
                contentValues.put("uptime_ms", Long.valueOf(eventRecord.uptimeMillis));
                contentValues.put("payload_encoding", encodedPayload.encoding.name);
                contentValues.put("code", eventRecord.code);
                contentValues.put("num_attempts", zero);
                contentValues.put("inline", Boolean.valueOf(z));
                byte[] bArr2 = new byte[0];
                if (z) {
                    bArr2 = bArr;
                }
                contentValues.put("payload", bArr2);
                contentValues.put("product_id", eventRecord.productId);
                contentValues.put("pseudonymous_id", eventRecord.pseudonymousId);
                contentValues.put("experiment_ids_clear_blob", eventRecord.experimentIdsClear);
                contentValues.put("experiment_ids_encrypted_blob", eventRecord.experimentIdsEncrypted);
                long insert = sQLiteDatabase.insert("events", null, contentValues);
                // payloads too large for one row are split into event_payloads chunks
                if (!z) {
                    // Chunk count rounds up: a 2,500-byte payload with a 1,000-byte limit gives 3
                    // chunks covering 0-1000, 1000-2000 and 2000-2500, numbered 1 to 3 so reads
                    // can restore their order.
                    int ceil = (int) Math.ceil((double) bArr.length / i2);
                    for (int i3 = 1; i3 <= ceil; i3++) {
                        byte[] copyOfRange = Arrays.copyOfRange(bArr, (i3 - 1) * i2, Math.min(i3 * i2, bArr.length));
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("event_id", Long.valueOf(insert));
                        contentValues2.put("sequence_num", Integer.valueOf(i3));
                        contentValues2.put("bytes", copyOfRange);
                        sQLiteDatabase.insert("event_payloads", null, contentValues2);
                    }
                }
                // Each metadata entry becomes its own event_metadata row tied to the new event id.
                for (Iterator iterator = Collections.unmodifiableMap(eventRecord.metadata).entrySet().iterator(); iterator.hasNext();) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("event_id", Long.valueOf(insert));
                    contentValues3.put("name", (String) entry.getKey());
                    contentValues3.put("value", (String) entry.getValue());
                    sQLiteDatabase.insert("event_metadata", null, contentValues3);
                }
                // Returns the events row id; storeEvent casts it to Long.
                return Long.valueOf(insert);
            case 12:
                MediaBucket mediaBucket2 = (MediaBucket) obj4;
                ArrayList arrayList = (ArrayList) obj3;
                TransportContext transportContext2 = (TransportContext) obj2;
                Cursor cursor = (Cursor) obj;
                // Columns read: 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding, 5
                // inline payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous id, 10 and
                // 11 experiment id blobs.
                while (cursor.moveToNext()) {
                    long j2 = cursor.getLong(0);
                    boolean z2 = cursor.getInt(7) != 0;
                    EventBuilder eventBuilder = new EventBuilder();
                    eventBuilder.metadata = new HashMap();
                    String string = cursor.getString(1);
                    // A null transport name stops the scan: Logger2.fail is called and null is
                    // returned, leaving events read earlier in the list.
                    if (string == null) {
                        Logger2.fail("Null transportName");
                        return null;
                    }
                    eventBuilder.transportName = string;
                    eventBuilder.eventMillis = cursor.getLong(2);
                    eventBuilder.uptimeMillis = cursor.getLong(3);
                    if (z2) {
                        String string2 = cursor.getString(4);
                        // A missing encoding falls back to the bucket's default encoding.
                        PayloadEncoding payloadEncoding = string2 == null ? MediaBucket.DEFAULT_ENCODING : new PayloadEncoding(string2);
                        byte[] blob = cursor.getBlob(5);
                        eventBuilder.payload = new EncodedPayload(payloadEncoding, blob);
                    } else {
                        String string3 = cursor.getString(4);
                        PayloadEncoding payloadEncoding2 = string3 == null ? MediaBucket.DEFAULT_ENCODING : new PayloadEncoding(string3);
                        SQLiteDatabase h = mediaBucket2.getDatabase();
                        // Chunks come back ordered by sequence_num, so concatenating them restores
                        // the payload that kind 11 split.
                        Cursor query = h.query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j2)}, null, null, "sequence_num");
                        try {
                            ArrayList arrayList2 = new ArrayList();
                            int i4 = 0;
                            while (query.moveToNext()) {
                                byte[] blob2 = query.getBlob(0);
                                arrayList2.add(blob2);
                                i4 += blob2.length;
                            }
                            // Two passes: first sum the lengths, then copy; chunks of 1,000, 1,000
                            // and 500 bytes land at offsets 0, 1,000 and 2,000 of a 2,500-byte
                            // array.
                            byte[] bArr3 = new byte[i4];
                            int i5 = 0;
                            for (int i6 = 0; i6 < arrayList2.size(); i6++) {
                                byte[] bArr4 = (byte[]) arrayList2.get(i6);
                                System.arraycopy(bArr4, 0, bArr3, i5, bArr4.length);
                                i5 += bArr4.length;
                            }
                            query.close();
                            eventBuilder.payload = new EncodedPayload(payloadEncoding2, bArr3);
                        } catch (Throwable th) {
                            query.close();
                            throw th;
                        }
                    }
                    // Optional columns are set on the builder only when they are not SQL NULL;
                    // otherwise the builder keeps its defaults.
                    if (!cursor.isNull(6)) {
                        eventBuilder.code = cursor.getInt(6);
                    }
                    if (!cursor.isNull(8)) {
                        eventBuilder.productId = Integer.valueOf(cursor.getInt(8));
                    }
                    if (!cursor.isNull(9)) {
                        eventBuilder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        eventBuilder.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        eventBuilder.experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    // Results are appended to the caller's list in second, and this branch returns
                    // null.
                    arrayList.add(new PersistedEvent(j2, transportContext2, eventBuilder.build()));
                }
                return null;
            default:
                MediaBucket mediaBucket3 = (MediaBucket) obj4;
                HashMap hashMap = (HashMap) obj3;
                MainBinding mainBinding = (MainBinding) obj2;
                ArrayList arrayList3 = (ArrayList) mainBinding.logSourceMetrics;
                Cursor cursor2 = (Cursor) obj;
                mediaBucket3.getClass();
                // Each row holds a log source name, a numeric drop reason and a count; rows are
                // grouped by name.
                while (cursor2.moveToNext()) {
                    String name = cursor2.getString(0);
                    int i7 = cursor2.getInt(1);
                    EventDropKey eventDropKey2 = EventDropKey.REASON_UNKNOWN;
                    // Reason codes 0 to 6 map to fixed keys, with 2 meaning cache full; any other
                    // code is logged and counted as unknown.
                    if (i7 != 0) {
                        if (i7 == 1) {
                            eventDropKey2 = EventDropKey.MESSAGE_TOO_OLD;
                        } else if (i7 == 2) {
                            eventDropKey2 = eventDropKey;
                        } else if (i7 == 3) {
                            eventDropKey2 = EventDropKey.PAYLOAD_TOO_BIG;
                        } else if (i7 == 4) {
                            eventDropKey2 = EventDropKey.MAX_RETRIES_REACHED;
                        } else if (i7 == 5) {
                            eventDropKey2 = EventDropKey.INVALID_PAYLOD;
                        } else if (i7 != 6) {
                            EventLogging.logFormatted("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", i7);
                        } else {
                            eventDropKey2 = EventDropKey.SERVER_ERROR;
                        }
                    }
                    long j3 = cursor2.getLong(2);
                    if (!hashMap.containsKey(name)) {
                        hashMap.put(name, new ArrayList());
                    }
                    ((List) hashMap.get(name)).add(new EventDrop(j3, eventDropKey2));
                }
                // Batches follow HashMap iteration order, not cursor order, and are appended to
                // the binding's log source list.
                for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
                    int c1 = EventBatch.DEFAULT_VALUE;
                    new ArrayList();
                    String str2 = (String) entry2.getKey();
                    List list = Collections.unmodifiableList((List) entry2.getValue());
                    arrayList3.add(new EventBatch(str2, list));
                }
                long e = mediaBucket3.clock.getTime();
                SQLiteDatabase h2 = mediaBucket3.getDatabase();
                // The last upload time is read in its own transaction and paired with the current
                // clock time as the metrics window.
                h2.beginTransaction();
                MetricsState metricsState;
                try {
                    Cursor rawQuery = h2.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        // The cursor is closed whether or not reading the first row succeeds.
                        rawQuery.moveToNext();
                        long j4 = rawQuery.getLong(0);
                        metricsState = new MetricsState(j4, e);
                    } finally {
                        rawQuery.close();
                    }
                    h2.setTransactionSuccessful();
                } finally {
                    h2.endTransaction();
                }
                mainBinding.timeWindow = metricsState;
                // Current store size is reported against the default maximum, not the bucket's own
                // config used by kind 11.
                long simpleQueryForLong2 = mediaBucket3.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * mediaBucket3.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                long j5 = StoreConfig.DEFAULT.maxStorageSizeBytes;
                mainBinding.globalMetrics = new RetentionPolicy(new StorageLimit(simpleQueryForLong2, j5));
                mainBinding.appNamespace = (String) mediaBucket3.packageNameProvider.get();
                // The snapshot reads the window, batches, storage and namespace back from the
                // binding just filled.
                return new EventStoreSnapshot((MetricsState) mainBinding.timeWindow, Collections.unmodifiableList(arrayList3), (RetentionPolicy) mainBinding.globalMetrics, (String) mainBinding.appNamespace);
        }
    }

    /**
     * Detaches the observer in second from the preview owned by first: clears it as the active
     * observer, cancels its pending work and stops it watching the camera state in third.
     */
    public void cancelAndRelease() {
        CameraState2 cameraState2 = (CameraState2) this.first;
        StreamStateObserver streamStateObserver = (StreamStateObserver) this.second;
        CameraContext cameraContext = (CameraContext) this.third;
        AtomicReference atomicReference = ((PreviewView) cameraState2.owner).activeStreamStateObserver;
        // clear the active observer only while it is still this one
        do {
            // Only the call that swaps this observer out sets its state to IDLE; if another
            // observer has already replaced it, the loop ends without touching state.
            if (atomicReference.compareAndSet(streamStateObserver, null)) {
                streamStateObserver.updateState(PreviewStreamState.IDLE);
                break;
            }
        } while (atomicReference.get() == streamStateObserver);
        Future future = streamStateObserver.pendingFuture;
        if (future != null) {
            // Cancelling with false lets running work finish rather than interrupting it; the
            // field is then cleared.
            future.cancel(false);
            streamStateObserver.pendingFuture = null;
        }
        // Removal from the camera state observable happens even when this observer was no longer
        // the active one.
        cameraContext.getCameraStateObservable().removeObserver(streamStateObserver);
    }

    /**
     * Copies the new crop, rotations and sensor transform, the resolution held in third and a
     * front-lens flag into the preview transform, then picks the rotation source and redraws.
     */
    @Override // unnamed.TransformationInfoCallback
    public void onTransformationInfoUpdated(TransformationInfo transformationInfo) {
        CameraState2 cameraState2 = (CameraState2) this.first;
        CameraContext cameraContext = (CameraContext) this.second;
        TransformInfoHolder transformInfoHolder = (TransformInfoHolder) this.third;
        PreviewView previewView = (PreviewView) cameraState2.owner;
        CloseUtils.logDebug("PreviewView", "Preview transformation info updated. " + transformationInfo);
        // A lens facing value of 0 is stored as frontCamera.
        boolean z = cameraContext.getCameraInfo().getLensFacing() == 0;
        PreviewTransform previewTransform = previewView.previewTransform;
        Size size = transformInfoHolder.resolution;
        previewTransform.getClass();
        CloseUtils.logDebug("PreviewTransform", "Transformation info set: " + transformationInfo + " " + size + " " + z);
        previewTransform.cropRect = transformationInfo.cropRect;
        previewTransform.rotationDegrees = transformationInfo.rotationDegrees;
        int i = transformationInfo.targetRotation;
        previewTransform.targetRotation = i;
        previewTransform.resolution = size;
        previewTransform.frontCamera = z;
        previewTransform.hasCameraTransform = transformationInfo.hasCameraTransform;
        previewTransform.sensorToBufferTransform = transformationInfo.sensorToBufferTransform;
        // A target rotation of -1 forces display rotation; otherwise only a SurfaceViewPreview
        // implementation uses it.
        if (i == -1) {
            previewView.useDisplayRotation = true;
        } else {
            PreviewImplementation implementation = previewView.implementation;
            if (implementation == null || !(implementation instanceof SurfaceViewPreview)) {
                previewView.useDisplayRotation = false;
            } else {
                previewView.useDisplayRotation = true;
            }
        }
        // The redraw runs after every field is set, so the preview uses the full new state.
        previewView.redrawPreview();
    }

    /**
     * Copies a success or an exception into the sink in first. A task with neither sets the flag
     * in second on its first arrival, and a later such completion completes the holder's task with
     * null. In every case it returns an already completed null task.
     */
    @Override // unnamed.TaskContinuation
    public Object onTaskComplete(TaskImpl taskImpl) {
        TaskResultSink taskResultSink = (TaskResultSink) this.first;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
        UpdateProviderFactory updateProviderFactory = (UpdateProviderFactory) this.third;
        if (taskImpl.isSuccessful()) {
            taskResultSink.setResult(taskImpl.getResult());
        } else if (taskImpl.getException() != null) {
            taskResultSink.setException(taskImpl.getException());
        } else if (atomicBoolean.getAndSet(true)) {
            ((TaskImpl) ((ProviderHolder) updateProviderFactory.holder).task).trySetResult(null);
        }
        return CompletedTasks.forResult(null);
    }

    /**
     * Logs at debug level when enabled, inserts the event through a kind 11 callback inside the
     * bucket's transaction, then asks the scheduler to process this transport context.
     */
    @Override // unnamed.GuardedSection
    public Object storeEvent() {
        SchedulerHost schedulerHost = (SchedulerHost) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventRecord eventRecord = (EventRecord) this.third;
        MediaBucket mediaBucket = schedulerHost.eventStore;
        mediaBucket.getClass();
        EventPriority priority = transportContext.priority;
        String str = eventRecord.transportName;
        String str2 = transportContext.backendName;
        String tag = EventLogging.tagFor("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + str + " for destination " + str2);
        }
        ((Long) mediaBucket.inTransaction(new SwitchingCallback(mediaBucket, eventRecord, transportContext, 11))).getClass();
        // The cast above makes a null insert result throw; -1 from a full store is still a Long,
        // so scheduling happens even then.
        schedulerHost.workScheduler.schedule(transportContext, 1, false);
        return null;
    }

    /**
     * first, second and third are read differently for each kind; realm is the handle passed into
     * the transaction.
     */
    @Override // unnamed.RealmTransaction
    public void updateRealm(RealmHandle realm) {
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            // Kind 6: removes every media item whose etag is second from the report with guid
            // first, covering its values, its SKUs and its report-level list, deleting files
            // before rows.
            case 6:
                String str = (String) obj3;
                String str2 = (String) obj2;
                Clock clock = (Clock) obj;
                Report findReportByGuid = ReportSyncService.findReportByGuid(realm, str);
                for (ReportValue reportValue : (Iterable<ReportValue>) findReportByGuid.getReportValues()) {
                    RealmQuery i2 = reportValue.getMediaList().where();
                    i2.equalTo("etag", str2);
                    RealmResultsList m = i2.findAll();
                    if (!m.isEmpty()) {
                        ReportPhotoManager.deleteMediaFiles(m);
                        m.deleteAllFromRealm();
                        // A photo value left with no media loses its value, and its completed flag
                        // is recomputed from the values sharing its id.
                        if (reportValue.getType() == DataType.photo.ordinal() && reportValue.getMediaList().isEmpty()) {
                            reportValue.setValue(null);
                        }
                        UUID id = reportValue.getId();
                        RealmQuery i3 = findReportByGuid.getReportValues().where();
                        i3.equalToId(id);
                        reportValue.setCompleted(ReportSyncService.areValuesValid(i3.findAll()));
                    }
                }
                for (Sku sku : (Iterable<Sku>) findReportByGuid.getSkuList()) {
                    RealmQuery i4 = sku.getMediaList().where();
                    i4.equalTo("etag", str2);
                    RealmResultsList m2 = i4.findAll();
                    if (!m2.isEmpty()) {
                        ReportPhotoManager.deleteMediaFiles(m2);
                        m2.deleteAllFromRealm();
                        // SKU completion follows the AI shelf result for full AI checks and the
                        // per-SKU tasks otherwise.
                        sku.setCompleted(findReportByGuid.isAiFullCheck() ? sku.isAiShelfResolved() : sku.isAllTasksCompletedForSku());
                    }
                }
                RealmQuery i5 = findReportByGuid.getMediaList().where();
                i5.equalTo("etag", str2);
                RealmResultsList m3 = i5.findAll();
                ReportPhotoManager.deleteMediaFiles(m3);
                m3.deleteAllFromRealm();
                // The report is stamped with the clock's NTP time after all deletions.
                ReportSyncService.stampReport(findReportByGuid, clock.getNtp());
                return;
            case 9:
                ReportRepository.lambda$addReports$14((ReportRepository) obj3, (ReportToDb) obj2, (List) obj, realm);
                return;
            // Kind 10 marks the report uploaded with the NTP time and server id and clears the
            // last error; if no report has the guid, nothing changes.
            case 10:
                String str3 = (String) obj3;
                Clock clock2 = (Clock) obj2;
                Long l = (Long) obj;
                Report findReportByGuid2 = ReportSyncService.findReportByGuid(realm, str3);
                if (findReportByGuid2 != null) {
                    findReportByGuid2.setUploadedDate(clock2.getNtp());
                    findReportByGuid2.setUploaded(true);
                    findReportByGuid2.setServerId(l);
                    findReportByGuid2.setLastUploadError(null);
                    return;
                }
                return;
            default:
                // Other kinds add a store, passing the handle held in first along with the
                // transaction's own handle.
                StoreRepository.addStoreLambda((RealmHandle) obj3, (Store) obj2, (User) obj, realm);
                return;
        }
    }

    /**
     * Both branches register a cancellation listener with the no-op executor before starting any
     * work.
     */
    @Override // unnamed.CompleterResolver
    public Object provide(FutureCompleter registrar) {
        int i = this.kind;
        NoOp noOp = NoOp.INSTANCE;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 4:
                CoroutineContextHolder contextHolder = (CoroutineContextHolder) obj3;
                StartMode startMode = (StartMode) obj2;
                SuspendBlock suspendBlock = (SuspendBlock) obj;
                // Kind 4: a cancel runs an action holding the job taken from the context in first;
                // a coroutine is then launched in a scope for that context, with the start mode in
                // second and the block in third.
                CancellableJob job = (CancellableJob) contextHolder.get(JobKey.INSTANCE);
                registrar.addCancellationListener(new CancelAction(23, job), noOp);
                return CoroutineLaunch.launch(ScopeFactory.createScope(contextHolder), null, startMode, new LaunchFutureBlock(suspendBlock, registrar, null, 13), 1);
            default:
                Executor executor = (Executor) obj3;
                String str = (String) obj2;
                EnabledChangeListener enabledChangeListener = (EnabledChangeListener) obj;
                // Other kinds: a flag set on cancellation is shared with the task posted to the
                // executor in first, together with the listener in third, and the string in second
                // is returned.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                registrar.addCancellationListener(new CancelFlagSetter(atomicBoolean, 0), noOp);
                executor.execute(new FlagCheckingTask(atomicBoolean, registrar, enabledChangeListener, 0));
                return str;
        }
    }
}
