/*
 * Robolectric tests of the report hub chore that hands the visit to an external app through a
 * link. openSmartMerchHub signs in, fetches today's routes, sets the flag on the visit of store
 * 1001 under contract 12, navigates the nav host to the hub with that report's guid and waits for
 * chore rows. tapChore finds the chore by the start of each row's first TextView and clicks its
 * item container. The tests then check what the tap produced: the recorded intent and its query
 * parameters, the toast when no activity resolves, and whether the link's callback resolves to
 * SplashActivity and leads on to MainActivity.
 */
package com.fendavio.app.nextgen.ui.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.activity.SplashActivity;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import stubs.server.StubServer;

/**
 * The report hub's SmartMerch chore: the current hub hands the visit to the external
 * SmartMerch app through its smartmerch:// link, whose callback (sfa://sfa_url/) the app's manifest
 * takes back in; nothing in the hub opens the SmartMerch tasks screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportHubFragmentTest {
    /**
     * Started once for the class and shared by the three tests.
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

    /** Signs in, loads today's route and opens the hub of the snacks visit, whose contract orders SmartMerch. */
    private static Activity openSmartMerchHub() throws Exception {
        // Unlike VisitRun.storeSelect, this always signs in, so it depends on the launch reaching
        // the login screen.
        Activity main = AppRun.signIn(AppRun.next(AppRun.launch()), "ivanov", "ivanov123");
        // blockingGet makes the route land in Realm before the report is looked up below.
        FendavioApplication.self.getAppServices().reportSyncService.fetchTodayRoutes().blockingGet();
        String guid;
        // Only the guid string leaves this block; the Realm instance is closed at its end, and
        // managed objects read from a closed instance cannot be used.
        try (Realm realm = Realm.getDefaultInstance()) {
            Report report = snacksReport(realm);
            guid = report.getGuid();
            // the route's contract with the "SmartMerch" service, as ReportSyncService marks it
            realm.executeTransaction(r -> report.setSmartMerch(true));
        }
        Bundle args = new Bundle();
        // The hub destination gets the visit through this reportGuid argument.
        args.putString("reportGuid", guid);
        ((NavHostFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController().navigate(R.id.reportHubNavigationFragment, args);
        // Both checks are needed: the list may not exist yet, and tapChore only sees children that
        // are already laid out.
        AppRun.waitFor("the hub's chores", () -> main.findViewById(R.id.tasks_list) != null
                && ((RecyclerView) main.findViewById(R.id.tasks_list)).getChildCount() > 0);
        return main;
    }

    /** The visit of store 1001 under the snacks contract. */
    private static Report snacksReport(Realm realm) {
        // Throws when store 1001 is missing; the nested query filters that store's reports by the
        // linked contract's id, 12, and findFirst gives null when none match.
        return realm.where(Store.class).equalTo("posId", 1001L).findFirst().getReportList().where()
                .equalTo("contract.id", 12L).findFirst();
    }

    private static void tapChore(Activity main, int titleRes) {
        RecyclerView list = main.findViewById(R.id.tasks_list);
        String title = main.getString(titleRes);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = findText(list.getChildAt(i));
            // Matched by prefix, so a row whose first text starts with the title and goes on still
            // counts.
            if (text != null && text.getText().toString().startsWith(title)) {
                list.getChildAt(i).findViewById(R.id.item_container).performClick();
                return;
            }
        }
        // The screen dump is added to the message to show which rows were present.
        throw new AssertionError("no chore " + title + "\n" + AppRun.screen(main));
    }

    /**
     * Depth-first in child order, returning the first TextView found, so the title must be the
     * first text view in a row.
     */
    private static TextView findText(android.view.View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theSmartMerchChoreStartsTheVisitInTheSmartMerchApp() throws Exception {
        Activity main = openSmartMerchHub();
        tapChore(main, R.string.title_smart_merch);
        // Robolectric records started activities instead of launching them, so the hub's intent
        // can be read back here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        Uri link = intent.getData();
        assertEquals("smartmerch", link.getScheme());
        assertEquals("StartVisit", link.getQueryParameter("action"));
        assertEquals("ivanov", link.getQueryParameter("user_login"));
        try (Realm realm = Realm.getDefaultInstance()) {
            Report report = snacksReport(realm);
            assertEquals(report.getClientId(), link.getQueryParameter("external_place_id"));
            assertEquals(report.generateVisitId(), link.getQueryParameter("external_visit_id"));
        }
    }

    @Test
    public void withoutTheSmartMerchAppTheChoreSaysSo() throws Exception {
        Activity main = openSmartMerchHub();
        // With this set, Robolectric treats an activity intent that nothing in the package manager
        // resolves as unstartable, so the external app counts as not installed.
        shadowOf(main.getApplication()).checkActivities(true);
        tapChore(main, R.string.title_smart_merch);
        // No intent is recorded, and the tap shows the toast instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Приложение SmartMerch не найдено", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSmartMerchAppsCallbackReturnsToTheApp() throws Exception {
        Activity main = openSmartMerchHub();
        tapChore(main, R.string.title_smart_merch);
        // The callback is the one the hub put into the link's query, parsed as a Uri.
        Uri callback = Uri.parse(shadowOf(main).getNextStartedActivity().getData().getQueryParameter("callback"));
        // the SmartMerch app opens the callback it was handed when the visit ends
        Intent back = new Intent(Intent.ACTION_VIEW, callback).addCategory(Intent.CATEGORY_BROWSABLE);
        // CATEGORY_BROWSABLE is added so resolution follows the manifest's filters the way an
        // intent from another app would.
        ResolveInfo entry = main.getPackageManager().resolveActivity(back, 0);
        assertEquals(SplashActivity.class.getName(), entry.activityInfo.name);
        // setup runs the splash through create, start and resume with the callback as its intent;
        // the assertion then expects MainActivity as the next activity.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, back).setup().get();
        assertTrue(AppRun.next(splash) instanceof MainActivity);
    }
}
