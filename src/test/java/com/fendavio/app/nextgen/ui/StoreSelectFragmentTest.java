/*
 * Robolectric tests of the store select, run against one stub server started for the whole class.
 * Each test reaches the screen through VisitRun.storeSelect, which signs in when the login screen
 * shows, stores today's routes and opens the drawer item, and then works with the laid-out list
 * rows. The lock test edits Store rows in the default Realm directly and restores them in finally.
 * The midnight test points the server address property at a second server and then points it back
 * at the shared one.
 */
package com.fendavio.app.nextgen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.infrastructure.server.ProductionServerImpl;
import com.fendavio.realm.dbmodel.Store;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import io.realm.Realm;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StoreSelectFragmentTest {
    /**
     * Shared by every test in the class: started once before the first test and stopped after the
     * last.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theDrawerListsTheSyncedStoresAndATapOpensTheirReportSelect() throws Exception {
        Activity main = VisitRun.storeSelect();
        // rows reads only the RecyclerView's current children, so the expected list is the two
        // addresses in the order they are laid out.
        assertEquals(Arrays.asList("Москва, ул. Тверская, 12", "Москва, Ленинский пр-т, 37"),
                VisitRun.rows(main, R.id.store_list, R.id.text_address));
        // tap throws AssertionError when no laid-out row shows exactly this text.
        VisitRun.tap(main, R.id.store_list, R.id.text_address, "Москва, Ленинский пр-т, 37");
        AppRun.waitFor("the report select", () -> VisitRun.current(main) instanceof ReportSelectFragment);
        AppRun.waitFor("the store's name", () -> AppRun.screen(main).contains("\"Москва, Ленинский пр-т, 37,Магнит\""));
    }

    @Test
    public void anotherStoresCheckInRefusesTheTap() throws Exception {
        Activity main = VisitRun.storeSelect();
        setCheckedIn("Москва, Ленинский пр-т, 37", true);
        try {
            VisitRun.tap(main, R.id.store_list, R.id.text_address, "Москва, ул. Тверская, 12");
            // The wait ends on a toast or on leaving the store select, so a tap that navigates
            // away still reaches the assertions below.
            AppRun.waitFor("the toast", () -> ShadowToast.getLatestToast() != null || !(VisitRun.current(main) instanceof StoreSelectFragment));
            assertEquals(main.getString(R.string.text_other_store_locked, "Москва, Ленинский пр-т, 37"),
                    ShadowToast.getTextOfLatestToast());
            assertTrue(VisitRun.current(main) instanceof StoreSelectFragment);
        } finally {
            // Undone in finally so the lock stays out of later tests that share the process's
            // Realm.
            setCheckedIn("Москва, Ленинский пр-т, 37", false);
        }
    }

    @Test
    public void aRouteDatedAtTheStartOfTodayIsStored() throws Exception {
        // Signs in and stores the route through the shared server before the address is switched.
        VisitRun.storeSelect();
        // The same seed with today's routes dated 00:00 Moscow time, before the clock's now.
        Path dir = Files.createTempDirectory("stub-server");
        // Only the routes' date value changes; the copy goes to a temp directory, so the shared
        // seed file stays as it is.
        Files.writeString(dir.resolve("seed.json"), Files.readString(Path.of("stubs/server/seed.json"))
                .replace("\"date\": \"today\"", "\"date\": \"today 00:00:00\""));
        StubServer midnight = StubServer.start(0, dir);
        // After this the fetch below reaches the midnight server, whose port is read back with
        // port().
        System.setProperty(ProductionServerImpl.ADDRESS_SETTING, "http://127.0.0.1:" + midnight.port() + "/");
        try {
            assertEquals(Integer.valueOf(3), FendavioApplication.getInstance().getAppServices().reportSyncService.fetchTodayRoutes().blockingGet());
        } finally {
            midnight.stop();
            // Points back at the shared server so later tests in the class reach it.
            System.setProperty(ProductionServerImpl.ADDRESS_SETTING, "http://127.0.0.1:" + server.port() + "/");
        }
    }

    /** Marks the store checked in as the check-in does, in the signed-in user's realm. */
    private static void setCheckedIn(String address, boolean checkedIn) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // findFirst gives null when no store has this address, and the call on it then throws
            // inside the transaction.
            realm.executeTransaction(r -> r.where(Store.class).equalTo("address", address).findFirst().setCheckInComplete(checkedIn));
        }
    }
}
