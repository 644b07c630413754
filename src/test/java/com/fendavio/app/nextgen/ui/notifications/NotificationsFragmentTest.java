/*
 * Robolectric tests of the notifications screen, signed in against a stub server the class shares.
 * The first test refreshes from the screen's menu and waits for the fetched notifications' texts.
 * The second watches the drawer item's title count go from two unread to one once a notification
 * is tapped.
 */
package com.fendavio.app.nextgen.ui.notifications;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.MenuItem;


import com.fendavio.app.AppRun;
import com.fendavio.app.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationsFragmentTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** WorkManager on the app's own configuration (its worker factory), running work as it is enqueued. */
    @Before
    public void runWork() {
        // Runs before each test, so work enqueued during it runs inside that test.
        AppRun.runWorkAsEnqueued();
    }

    @Test
    public void theRefreshMenuFetchesTheUsersNotificationsIntoTheDrawersList() throws Exception {
        Activity main = AppRun.startSignedIn("ivanov", "ivanov123");
        // The refresh action belongs to the notifications screen, so the drawer item is opened
        // first.
        AppRun.openDrawerItem(main, R.id.notificationsFragment);
        main.findViewById(R.id.action_refresh).performClick();
        assertNotNull(AppRun.waitForText(main, "Маршрут на сегодня обновлён"));
        assertNotNull(AppRun.waitForText(main, "Уточните причину отсутствия кефира"));
    }

    /** The drawer's notifications item counts the unread ones; a tapped notification is read and leaves the count. */
    @Test
    public void theDrawersNotificationsItemCountsTheUnreadOnes() throws Exception {
        Activity main = AppRun.startSignedIn("ivanov", "ivanov123");
        // The item is looked up before the refresh; the waits below read its title as it changes.
        MenuItem item = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.notificationsFragment);
        AppRun.openDrawerItem(main, R.id.notificationsFragment);
        main.findViewById(R.id.action_refresh).performClick();
        AppRun.waitFor("the count of two", () -> "Уведомления (2)".equals(item.getTitle().toString()));
        // Tapping this notification's row marks it read, so the title's count drops from "(2)" to
        // "(1)".
        AppRun.row(AppRun.waitForText(main, "Маршрут на сегодня обновлён")).performClick();
        AppRun.waitFor("the count of one", () -> "Уведомления (1)".equals(item.getTitle().toString()));
    }
}
