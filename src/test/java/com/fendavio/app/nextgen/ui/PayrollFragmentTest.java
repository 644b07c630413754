/*
 * Signs in, opens the drawer's payroll item and waits for two payout amounts from the stub
 * server's data. Tapping the first list row opens a dialog fragment tagged "payroll", and the
 * payroll screen stays current beneath it.
 */
package com.fendavio.app.nextgen.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.AppRun;
import com.fendavio.app.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayrollFragmentTest {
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
    public void theDrawersPayrollShowsTheUsersPayoutsAndAPayoutOpensItsDialog() throws Exception {
        Activity main = AppRun.startSignedIn("ivanov", "ivanov123");
        AppRun.openDrawerItem(main, R.id.payrollFragment);
        AppRun.waitForText(main, "40000.00 руб.");
        // November: 34200.00 + 0 - (900.00 deductions + 300.00 equipment penalty)
        AppRun.waitForText(main, "33000.00 руб.");
        ((RecyclerView) main.findViewById(R.id.list)).getChildAt(0).performClick();
        // The dialog is looked for among the current screen's child fragments, not the activity's,
        // because the screen owns it.
        AppRun.waitFor("the payroll dialog",
                () -> AppRun.currentScreen(main).getChildFragmentManager().findFragmentByTag("payroll") != null);
        assertTrue(AppRun.currentScreen(main) instanceof PayrollFragment);
    }
}
