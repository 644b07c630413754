package com.fendavio.app.nextgen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.room.AppDatabase;
import com.fendavio.app.tasks.TaskStatus;
import com.fendavio.domain.services.ReportExpiredCheckerService;
import com.fendavio.realm.dbmodel.Clock;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import io.realm.Realm;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.server.StubServer;
import unnamed.SyncTask;

@RunWith(RobolectricTestRunner.class)
public class SynchronizeFragmentTest {
    static StubServer server;

    /** The stub server with the SKU model bundles that stubs/models/make_models.py writes (Debian's python3-onnx). */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServerWithModels(Files.createTempDirectory("stub-server"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** WorkManager on the app's own configuration (its worker factory), running work as it is enqueued. */
    @Before
    public void runWork() {
        AppRun.runWorkAsEnqueued();
    }

    /** The test WorkManager goes with this test's app: later tests' apps don't run work through it. */
    @After
    public void stopWork() {
        AppRun.stopWork();
    }

    private static SynchronizeFragment syncScreen(Activity main) {
        return (SynchronizeFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String message(Activity main) {
        return ((TextView) main.findViewById(R.id.sync_message)).getText().toString();
    }

    @Test
    public void signingInSyncsTheDayIntoTheApp() throws Exception {
        Activity main = AppRun.signIn(AppRun.next(AppRun.launch()), "ivanov", "ivanov123");
        SynchronizeFragment screen = syncScreen(main);
        AppRun.waitFor("the sync's end", () -> message(main).equals(main.getString(R.string.text_sync_complete)));
        System.out.println(AppRun.screen(main));

        // Every row the screen lists ended OK, and the news banner shows the server's news.
        List<SyncTask> rows = screen.getViewModel().tasksFlow.getValue();
        assertEquals(8, rows.size());
        for (SyncTask row : rows) assertEquals(row.type.name(), TaskStatus.OK, row.status);
        assertTrue(((TextView) main.findViewById(R.id.newsText)).getText().toString().startsWith("С понедельника"));

        // Today's route as stores and visits, the time, payroll in Room, the course, the SKU models.
        FendavioApplication app = (FendavioApplication) main.getApplication();
        try (Realm realm = Realm.getDefaultInstance()) {
            assertTrue(realm.where(Store.class).count() > 0);
            assertTrue(realm.where(Report.class).count() > 0);
            assertEquals(1, realm.where(Clock.class).count());
        }
        AppDatabase db = (AppDatabase) app.getAppComponent().appDatabase.get();
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT count(*) FROM payroll_summaries")) {
            c.moveToFirst();
            assertTrue(c.getLong(0) > 0);
        }
        assertEquals(1, app.services.getEducationService().getCourses().size());
        File contracts = new File(app.getFilesDir(), "offline_sku_models/contracts");
        String[] installed = contracts.list();
        assertNotNull(installed);
        assertTrue(installed.length > 0);
        for (String contract : installed) {
            JSONObject active = new JSONObject(new String(Files.readAllBytes(new File(contracts, contract + "/active.json").toPath())));
            assertEquals(Long.parseLong(contract), active.getLong("contractId"));
            assertTrue(new File(contracts, contract + "/" + active.getLong("version") + "/detector.onnx").isFile());
        }

        // The expiry checker, as the app starts it, marks a report of a past day expired ...
        String guid;
        try (Realm realm = Realm.getDefaultInstance()) {
            Report report = realm.where(Report.class).equalTo("revision", false).findFirst();
            guid = report.getGuid();
            realm.executeTransaction(r -> report.setReportDate(report.getReportDate() - 2 * 24 * 3600_000L));
        }
        new ReportExpiredCheckerService(app.services.getClockService());
        AppRun.waitFor("the report marked expired", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(Report.class).equalTo("guid", guid).findFirst().isExpired();
            }
        });

        // ... and the menu's sync item runs the sync again, whose stale-data task removes it.
        shadowOf(main).clickMenuItem(R.id.action_sync);
        assertEquals(TaskStatus.PENDING, screen.getViewModel().tasksFlow.getValue().get(0).status);
        AppRun.waitFor("the second sync's end", () -> message(main).equals(main.getString(R.string.text_sync_complete))
                && screen.getViewModel().tasksFlow.getValue().stream().allMatch(row -> row.status == TaskStatus.OK));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(0, realm.where(Report.class).equalTo("guid", guid).equalTo("expired", true).count());
        }

        // Start work begins the day at the store select.
        main.findViewById(R.id.start_work).performClick();
        AppRun.waitFor("the store select", () -> AppRun.currentScreen(main) instanceof StoreSelectFragment);
    }
}
