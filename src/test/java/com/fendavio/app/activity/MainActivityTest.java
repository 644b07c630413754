/*
 * Checks the main screen reached by signing in against the stub server: the drawer header and item
 * order, navigation from the drawer, the refusal of sync during a store check-in, the subscription
 * link and logout. Each test calls signIn and drives the drawer with Menu.performIdentifierAction,
 * which runs the same handler a tap does. It then reads the nav controller's current destination,
 * Robolectric's latest toast or the next started activity.
 */
package com.fendavio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.fendavio.app.AppRun;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.LoginActivity;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.User;
import com.google.android.material.navigation.NavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import stubs.server.StubServer;

/** The main screen after sign-in: its drawer, the drawer's handler and logout. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Started once before all tests in the class and stopped once after them.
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

    /**
     * The cast fails if sign-in does not end on the main screen.
     */
    private static MainActivity signIn() throws Exception {
        return (MainActivity) AppRun.signIn(AppRun.next(AppRun.launch()), "ivanov", "ivanov123");
    }

    private static Menu drawer(MainActivity main) {
        return ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
    }

    private static NavController nav(MainActivity main) {
        return Navigation.findNavController(main, R.id.nav_host_fragment);
    }

    @Test
    public void afterSignInTheDrawerShowsTheLoginAndItsItemsInOrder() throws Exception {
        MainActivity main = signIn();
        NavigationView navView = main.findViewById(R.id.nav_view);
        assertEquals("ivanov", ((TextView) navView.getHeaderView(0).findViewById(R.id.text_login)).getText().toString());
        // The last two items use string resource ids as their item ids because they are actions,
        // not nav destinations.
        int[] expected = {R.id.StoreSelectFragment, R.id.syncFragment, R.id.routesFragment, R.id.contractsFragment,
                R.id.payrollFragment, R.id.notificationsFragment, R.id.reportLiveFragment, R.id.courseSelectFragment,
                R.id.techInfoFragment, R.id.userManualFragment, R.string.subscribe_to_max, R.string.title_logout};
        Menu menu = navView.getMenu();
        assertEquals(expected.length, menu.size());
        for (int i = 0; i < expected.length; i++) assertEquals("item " + i, expected[i], menu.getItem(i).getItemId());
        // Sign-in lands on the sync screen.
        assertEquals(R.id.syncFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void aTapGoesToTheItemsDestination() throws Exception {
        MainActivity main = signIn();
        drawer(main).performIdentifierAction(R.id.techInfoFragment, 0);
        assertEquals(R.id.techInfoFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void syncIsRefusedWhileAStoreIsCheckedIn() throws Exception {
        MainActivity main = signIn();
        // Moves away from sync first, so staying on tech info afterwards shows that the sync
        // request was refused.
        drawer(main).performIdentifierAction(R.id.techInfoFragment, 0);
        long userId = main.sessionManager.userRepository.getCurrentUserID();
        // try-with-resources closes this Realm instance after the transaction.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // A store with primary key 777, marked as checked in and added to the current
                // user's store list, is the state that blocks sync.
                Store store = r.createObject(Store.class, 777L);
                store.setCheckInComplete(true);
                r.where(User.class).equalTo("id", userId).findFirst().getStoreList().add(store);
            });
        }
        drawer(main).performIdentifierAction(R.id.syncFragment, 0);
        assertEquals(main.getString(R.string.text_sync_active_check_in), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.techInfoFragment, nav(main).getCurrentDestination().getId());
    }

    @Test
    public void theMaxItemOpensItsLinkWithTheLogin() throws Exception {
        MainActivity main = signIn();
        drawer(main).performIdentifierAction(R.string.subscribe_to_max, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link's start query parameter is a fixed prefix followed by the signed-in login.
        assertEquals("merch_login_ivanov", intent.getData().getQueryParameter("start"));
    }

    @Test
    public void logoutSignsOutAndOpensLoginAndANewStartOpensLogin() throws Exception {
        MainActivity main = signIn();
        drawer(main).performIdentifierAction(R.string.title_logout, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Logout finishes the main screen as well as starting the login screen.
        assertTrue(main.isFinishing());
        assertNull(main.sessionManager.userRepository.getCurrentUser());
        // With no current user, a fresh launch goes to the login screen.
        assertEquals(LoginActivity.class, AppRun.next(AppRun.launch()).getClass());
    }
}
