/*
 * Robolectric tests of a visit's hub, all against one stub server shared by the class. The helper
 * dairyVisitHub opens the store select, taps the store, then taps the dairy visit in the visit
 * list, and waits until the hub is the current screen with its chores loaded. One test checks the
 * hub's chore titles, its contract name and its menu items. The other walks back from a chore to
 * the hub, and from the hub to the visit list.
 */
package com.fendavio.app.nextgen.ui.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendavio.app.nextgen.ui.ReportHubNavigationFragment;
import com.fendavio.app.nextgen.ui.ReportSelectFragment;
import com.fendavio.app.nextgen.ui.VisitRun;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.fendavio.app.AppRun;
import com.fendavio.app.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReportHubVisitTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class and stopped in stopServer, so every test here runs
        // against the same server.
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The hub of the dairy visit at the Tverskaya store, reached through the store select and report select. */
    static Activity dairyVisitHub() throws Exception {
        Activity main = VisitRun.storeSelect();
        VisitRun.tap(main, R.id.store_list, R.id.text_address, "Москва, ул. Тверская, 12");
        // The visit tap finds its row by text, so it waits until the list holds exactly two
        // visits.
        AppRun.waitFor("the visits", () -> VisitRun.rows(main, R.id.report_list, R.id.text_contract).size() == 2);
        VisitRun.tap(main, R.id.report_list, R.id.text_contract, "Молочная продукция");
        // Both checks are needed: the fragment can be current before its chore list has any rows.
        AppRun.waitFor("the hub", () -> VisitRun.current(main) instanceof ReportHubNavigationFragment
                && VisitRun.rows(main, R.id.tasks_list, R.id.chore_name).size() > 0);
        return main;
    }

    @Test
    public void aVisitTapOpensTheHubWithTheVisitsChoresAndItsMenu() throws Exception {
        Activity main = dairyVisitHub();
        // Chore titles carry their done/total counts, e.g. "Задачи (0 / 2)" is none of two tasks
        // done.
        assertEquals(Arrays.asList("Отзыв директора", "Задачи (0 / 2)", "Товары (0 / 3)"), VisitRun.rows(main, R.id.tasks_list, R.id.chore_name));
        String screen = AppRun.screen(main);
        assertTrue(screen, screen.contains("\"Молочная продукция\""));
        for (int item : new int[]{R.id.report_photos, R.id.report_planogram, R.id.report_skus, R.id.report_info}) {
            assertTrue(main.findViewById(item).isShown());
        }
    }

    @Test
    public void backFromAChoreShowsTheHubsChoresAndBackFromTheHubTheVisits() throws Exception {
        Activity main = dairyVisitHub();
        VisitRun.tap(main, R.id.tasks_list, R.id.chore_name, "Товары (0 / 3)");
        // The chore has opened once its SKU list is present and the hub's chore list has left the
        // view hierarchy.
        AppRun.waitFor("the goods chore", () -> main.findViewById(R.id.sku_list) != null && main.findViewById(R.id.tasks_list) == null);
        ((ComponentActivity) main).getOnBackPressedDispatcher().onBackPressed();
        // Back from the chore brings the hub's three chore rows back.
        AppRun.waitFor("the hub's chores", () -> VisitRun.rows(main, R.id.tasks_list, R.id.chore_name).size() == 3);
        assertTrue(VisitRun.current(main) instanceof ReportHubNavigationFragment);
        ((ComponentActivity) main).getOnBackPressedDispatcher().onBackPressed();
        // A second back leaves the hub for the visit list.
        AppRun.waitFor("the visits", () -> VisitRun.current(main) instanceof ReportSelectFragment);
    }
}
