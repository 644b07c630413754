/*
 * Tests the report upload worker against a stub server shared by the class, with Realm emptied
 * before and after each test. Helpers sign in and sync today's routes, mark check-ins and
 * check-outs, prepare a finished report, and run the worker on a chosen attempt count. Results are
 * read back from Realm by guid and from the server's private tables by reflection. The tests cover
 * an upload following a check-out, the retries of a refused patch, a revision patching the
 * server's report, and the visit id sent for a report with setSmartMerch(true). Several helpers
 * are also called from MediaStageWorkerTest.
 */
package com.fendavio.app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.Services;
import com.fendavio.app.nextgen.helpers.GeolocationResult;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.Geolocation;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import io.realm.Realm;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReportUploadTaskTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The Realm stand-in's store can outlive a test: each test starts signed out, as on the app's first start, and leaves nothing behind. */
    @Before
    @After
    public void clearRealm() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    /** Signs in, runs WorkManager on the app's own configuration, and syncs today's routes into Realm. */
    static FendavioApplication signInAndSync() throws Exception {
        AppRun.signIn(AppRun.next(AppRun.launch()), "ivanov", "ivanov123");
        FendavioApplication app = FendavioApplication.self;
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.getWorkManagerConfiguration());
        // Blocks until today's routes are fetched, so stores and reports are in Realm before a
        // test looks them up by pos id.
        app.getAppServices().reportSyncService.fetchTodayRoutes().blockingGet();
        return app;
    }

    /** The visit's check-in or check-out, as the report select stores a fix near the store. */
    public static void mark(Services services, long storeId, GeolocationType type) {
        Geolocation geo = new Geolocation();
        geo.setLatitude(55.75);
        geo.setLongitude(37.62);
        geo.setAccuracy(5f);
        geo.setDate(System.currentTimeMillis());
        geo.setType(type.name());
        geo.setCorrect(true);
        // Stores a correct fix with fixed coordinates and the current time for the signed-in user.
        // It blocks on the first emission so that the mark is in place before the caller goes on.
        services.getLocationService()
                .addForStore(services.getUserService().getCurrentUserID(), storeId, new GeolocationResult(type, geo))
                .blockingFirst();
    }

    public static long storeId(long posId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Assumes the synced routes include a store with that pos id; otherwise findFirst has
            // nothing to read an id from.
            return realm.where(Store.class).equalTo("posId", posId).findFirst().getId();
        }
    }

    static List<Report> reportsOf(long storeId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Copies the reports out so they can still be read after the instance closes at the
            // end of the try block.
            return realm.copyFromRealm(realm.where(Store.class).equalTo("id", storeId).findFirst().getReportList());
        }
    }

    /** The reports the stub server keeps, by id. */
    static Map<?, ?> serverReports() throws Exception {
        return Map.copyOf((Map<?, ?>) field(field(server, "company"), "reports"));
    }

    public static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at fields declared on the runtime class itself, so an
        // inherited field throws NoSuchFieldException; setAccessible opens private fields.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** The visit's one report at the store of pos 1002, as its check-out leaves it, with the given changes. */
    static String finishedReport(Consumer<Report> change) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Report report = realm.where(Store.class).equalTo("posId", 1002L).findFirst().getReportList().first();
            // The resets run before change, so a test's change can override any of them. The
            // refused-patch test does this by setting revision back to true with an unknown server
            // id.
            realm.executeTransaction(r -> {
                report.setCheckoutDate(System.currentTimeMillis());
                report.setUploaded(false);
                report.setRevision(false);
                report.setLastUploadError(null);
                report.getMediaList().clear();
                change.accept(report);
            });
            return report.getGuid();
        }
    }

    static Report report(String guid) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(Report.class).equalTo("guid", guid).findFirst());
        }
    }

    /** Runs the upload of one report as WorkManager would on its given attempt. */
    static ListenableWorker.Result upload(String guid, int attempt) throws Exception {
        // The guid goes in under the report_guid key, and the attempt count is what the worker
        // sees as its number of earlier runs.
        return TestListenableWorkerBuilder.from(FendavioApplication.self, ReportUploadTask.class)
                .setInputData(new Data.Builder().putString("report_guid", guid).build())
                .setRunAttemptCount(attempt)
                .build()
                .startWork().get();
    }

    @Test
    public void checkingOutOfAStoreUploadsItsVisitToTheServer() throws Exception {
        FendavioApplication app = signInAndSync();
        long store = storeId(1001);
        // allMatch is true on an empty stream, so without this check the wait below would pass
        // with nothing uploaded.
        assertFalse(reportsOf(store).isEmpty());
        int before = serverReports().size();

        mark(app.services, store, GeolocationType.checkIn);
        mark(app.services, store, GeolocationType.checkOut);

        AppRun.waitFor("the visit's upload", () -> reportsOf(store).stream().allMatch(Report::isUploaded));
        List<Long> ids = reportsOf(store).stream().map(Report::getServerId).collect(Collectors.toList());
        // The server's report count must grow by exactly the store's reports, and each local
        // server id must be among the server's keys.
        assertEquals(before + ids.size(), serverReports().size());
        assertTrue(serverReports().keySet().containsAll(ids));
        // The check-out's bearing reaches the server too, so that no send of it is left for a later test.
        AppRun.waitFor("the check-out's bearing", () -> server.bearings().toString().contains("checkOut"));
    }

    @Test
    public void aRefusedReportIsKeptForRetryUntilTheLastAttempt() throws Exception {
        signInAndSync();
        // a revision of a report the server doesn't know: the patch is refused (404)
        String guid = finishedReport(report -> {
            report.setRevision(true);
            report.setServerId(999999L);
        });

        // Attempt 0 is retried, and its error records the attempt counted from one, followed by a
        // message naming the unknown id. Attempts 2 and 3 show that the fourth run, count 3, gives
        // up and leaves the report not uploaded.
        assertEquals(ListenableWorker.Result.retry(), upload(guid, 0));
        assertFalse(report(guid).isUploaded());
        assertTrue(report(guid).getLastUploadError(), report(guid).getLastUploadError().startsWith("Попытка: 1\nNo report 999999"));
        assertEquals(ListenableWorker.Result.retry(), upload(guid, 2));
        assertEquals(ListenableWorker.Result.failure(), upload(guid, 3));
        assertFalse(report(guid).isUploaded());
    }

    @Test
    public void aRevisionPatchesTheServersReportAndItsPhotoIsStagedFirst() throws Exception {
        FendavioApplication app = signInAndSync();
        File photo = new File(app.getFilesDir(), "shelf.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        String guid = finishedReport(report -> { });
        // The first upload posts the report as new and gives it the server id that the revision
        // must keep.
        assertEquals(ListenableWorker.Result.success(), upload(guid, 0));
        long serverId = report(guid).getServerId();

        try (Realm realm = Realm.getDefaultInstance()) {
            // In one transaction the report becomes an unsent revision with a comment, and it
            // gains a media row pointing at the written file under a fixed etag.
            realm.executeTransaction(r -> {
                Report report = r.where(Report.class).equalTo("guid", guid).findFirst();
                report.setRevision(true);
                report.setUploaded(false);
                report.setUserComment("Переделано");
                RealmMedia media = r.createObject(RealmMedia.class);
                media.setEtag("etag-shelf-1");
                media.setPath(photo.getPath());
                media.setName(photo.getName());
                media.setCreated(System.currentTimeMillis());
                media.setCategory("Display");
                report.getMediaList().add(media);
            });
        }
        assertEquals(ListenableWorker.Result.success(), upload(guid, 0));

        assertTrue(report(guid).isUploaded());
        // The server id is unchanged and the server records one patch, whose body carries the
        // comment and the etag; the etag also appears among the staged files.
        assertEquals(serverId, (long) report(guid).getServerId());
        Object kept = serverReports().get(serverId);
        assertEquals(1, ((com.google.gson.JsonArray) field(kept, "patches")).size());
        assertTrue(field(kept, "body").toString().contains("Переделано"));
        assertTrue(field(kept, "body").toString().contains("etag-shelf-1"));
        assertTrue(((Map<?, ?>) field(field(server, "company"), "staged")).containsKey("etag-shelf-1"));
    }

    @Test
    public void aSmartMerchVisitUploadsTheVisitIdTheHubHandedTheSmartMerchApp() throws Exception {
        signInAndSync();
        // the report hub's SmartMerch chore hands the SmartMerch app generateVisitId() as external_visit_id
        String guid = finishedReport(report -> report.setSmartMerch(true));
        assertEquals(ListenableWorker.Result.success(), upload(guid, 0));
        com.google.gson.JsonObject sent = (com.google.gson.JsonObject) field(serverReports().get(report(guid).getServerId()), "body");
        // generateVisitId is called on a fresh copy after the upload and must equal the sent
        // sm.visitId, so it has to give the same id for the same report each time.
        assertEquals(report(guid).generateVisitId(), sent.getAsJsonObject("sm").get("visitId").getAsString());
    }
}
