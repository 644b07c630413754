/*
 * Drives the routes screen end to end against a stub server started once for the class. A
 * signed-in user opens the drawer's routes item and unticks one day on a plan row. The test waits
 * until the server's plan no longer lists that day, then checks the row as it is shown again.
 */
package com.fendavio.app.nextgen.ui.routes;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.fendavio.app.AppRun;
import com.fendavio.app.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RoutesFragmentTest {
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
    public void aDayClearedInTheDrawersRoutePlanReachesTheServer() throws Exception {
        Activity main = AppRun.startSignedIn("ivanov", "ivanov123");
        AppRun.openDrawerItem(main, R.id.routesFragment);
        View row = AppRun.row(AppRun.waitForText(main, "Снеки 0/1 "));
        CheckBox tuesday = row.findViewById(R.id.tuesday);
        tuesday.performClick();
        // Polls the server's plan as the same user until no Tuesday entry is left, so the
        // assertion below runs only after the change has been sent.
        AppRun.waitFor("the plan sent", () -> !AppRun.call(server, "GET", "/json/projects/routes/plan", "ivanov", "ivanov123", null, null)
                .contains("\"TUESDAY\""));
        View shown = AppRun.row(AppRun.waitForText(main, "Снеки 0/1 "));
        assertFalse(((CheckBox) shown.findViewById(R.id.tuesday)).isChecked());
    }
}
