/*
 * Tests the staging of visit photos on a stub server shared by the class, with Realm emptied
 * before and after each test. One test walks the visit screens to take a task's photo and waits
 * until its media row exists and the server holds its etag. It then checks in and out so that the
 * report upload sends a body naming that etag. The other test runs the staging worker directly on
 * chosen attempt counts to show when a staging is retried, dropped, or needs nothing.
 */
package com.fendavio.app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.VisitRun;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import io.realm.Realm;
import stubs.server.StubServer;

/**
 * A visit's photo, taken from its task, is staged on the stub server as soon as it is saved
 * (MediaStageWorker); the check-out's upload then sends the report with it.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaStageWorkerTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    @After
    public void clearRealm() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    /** The stub server's table of that name (staged files by etag, reports by id). */
    static Map<?, ?> kept(String table) throws Exception {
        // Reads the server's private company field and then its field named by table through
        // reflection. Map.copyOf takes a snapshot, so later writes by the server don't change what
        // an assertion sees, though it throws if the table holds a null key or value.
        return Map.copyOf((Map<?, ?>) ReportUploadTaskTest.field(ReportUploadTaskTest.field(server, "company"), table));
    }

    static ReportValue priceTags(Realm realm, String guid) {
        // Looks the report up by guid and returns the value whose name matches the price tags task
        // exactly; a report without that task ends in the AssertionError.
        for (ReportValue v : realm.where(Report.class).equalTo("guid", guid).findFirst().getReportValues()) {
            if (v.getName().equals("Ценники на месте")) return v;
        }
        throw new AssertionError("no price tags task");
    }

    @Test
    public void aTasksPhotoIsStagedOnceTakenAndTheCheckOutSendsTheReportWithIt() throws Exception {
        Activity main = VisitRun.storeSelect();
        FendavioApplication app = FendavioApplication.self;
        // The testing WorkManager takes the app's own configuration, so work the app enqueues from
        // here on, such as the photo's staging, runs in the test.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.getWorkManagerConfiguration());
        VisitRun.tap(main, R.id.store_list, R.id.text_address, "Москва, ул. Тверская, 12");
        AppRun.waitFor("the visits", () -> VisitRun.rows(main, R.id.report_list, R.id.text_contract).size() == 2);
        VisitRun.tap(main, R.id.report_list, R.id.text_contract, "Молочная продукция");
        AppRun.waitFor("the hub", () -> VisitRun.rows(main, R.id.tasks_list, R.id.chore_name).size() > 0);
        // The open visit's report guid is read from the current screen's arguments, so the Realm
        // checks below find this visit's report.
        String guid = VisitRun.current(main).requireArguments().getString("reportGuid");
        AppRun.row(AppRun.waitForText(main, "Задачи (0 / 2)")).performClick();

        // The price tags task asks for a photo: its row's camera button, the permission granted.
        View row = AppRun.row(AppRun.waitForText(main, "Ценники на месте"));
        row.findViewById(R.id.photo_button).performClick();
        ShadowActivity shadow = shadowOf(main);
        // The camera permission request is read from the activity and the permission is granted on
        // the application. The result is then handed back by hand with the request's own code and
        // permissions, since nothing else delivers it here.
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        // The camera (the stubs' Annca stand-in) writes its picture and returns.
        Robolectric.buildActivity(Class.forName(capture.intent.getComponent().getClassName()).asSubclass(Activity.class), capture.intent).setup();
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);

        // A one-element array carries the etag out of the wait condition, because the lambda can
        // only capture effectively final locals.
        String[] etag = new String[1];
        AppRun.waitFor("the photo saved and staged", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // While the task's media list is empty, first() is not reached and the condition
                // stays false.
                if (priceTags(realm, guid).getMediaList().isEmpty()) return false;
                etag[0] = priceTags(realm, guid).getMediaList().first().getEtag();
            }
            try {
                return kept("staged").containsKey(etag[0]);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmMedia media = priceTags(realm, guid).getMediaList().first();
            // The saved file must be non-empty, and the report's own media list must hold exactly
            // the one photo.
            assertTrue(new File(media.getPath()).length() > 0);
            assertEquals(1, realm.where(Report.class).equalTo("guid", guid).findFirst().getMediaList().size());
        }

        // Checking in and then out at the store of pos 1001 leads to the report's upload; the wait
        // ends once Realm marks the report uploaded.
        long store = ReportUploadTaskTest.storeId(1001);
        ReportUploadTaskTest.mark(app.services, store, GeolocationType.checkIn);
        ReportUploadTaskTest.mark(app.services, store, GeolocationType.checkOut);
        AppRun.waitFor("the upload", () -> ReportUploadTaskTest.report(guid).isUploaded());
        // The check-out's bearing reaches the server too, so that no send of it is left for a later test.
        AppRun.waitFor("the check-out's bearing", () -> server.bearings().toString().contains("checkOut"));
        // The server keeps the report under the server id Realm recorded, and its body must
        // mention the staged photo's etag.
        Object kept = kept("reports").get(ReportUploadTaskTest.report(guid).getServerId());
        assertTrue(ReportUploadTaskTest.field(kept, "body").toString().contains(etag[0]));
    }

    /** A staging the server refuses (nobody signed in) is retried five times, then given up; a missing file needs none. */
    @Test
    public void aRefusedStagingIsRetriedUntilItsSixthAttempt() throws Exception {
        // Signs in, writes a small file under the app's files directory, then ends the session, so
        // the stagings below run with nobody signed in.
        AppRun.signIn(AppRun.next(AppRun.launch()), "ivanov", "ivanov123");
        File photo = new File(FendavioApplication.self.getFilesDir(), "refused.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        AppRun.endSession();

        // Attempt counts are zero-based: counts 0 and 4 are retried, while count 5, the sixth
        // attempt, ends in failure and leaves nothing staged under that etag.
        assertEquals(ListenableWorker.Result.retry(), stage("etag-refused", photo.getPath(), 0));
        assertEquals(ListenableWorker.Result.retry(), stage("etag-refused", photo.getPath(), 4));
        assertEquals(ListenableWorker.Result.failure(), stage("etag-refused", photo.getPath(), 5));
        assertFalse(kept("staged").containsKey("etag-refused"));
        // A path with no file behind it returns success at once rather than a retry.
        assertEquals(ListenableWorker.Result.success(), stage("etag-gone", photo.getPath() + ".gone", 0));
    }

    static ListenableWorker.Result stage(String etag, String path, int attempt) throws Exception {
        // Builds the worker outside WorkManager with the etag and path input keys and a chosen run
        // attempt count, and blocks on startWork for its result.
        return TestListenableWorkerBuilder.from(FendavioApplication.self, MediaStageWorker.class)
                .setInputData(new Data.Builder().putString("etag", etag).putString("path", path).build())
                .setRunAttemptCount(attempt)
                .build()
                .startWork().get();
    }
}
