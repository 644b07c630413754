/*
 * Signs in against the stub server and opens the drawer's contacts item. It then waits until a
 * contact's name and then that contact's phone number, both served by the stub server's route
 * data, appear on the screen.
 */
package com.fendavio.app.nextgen.ui;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.fendavio.app.AppRun;
import com.fendavio.app.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {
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
    public void theDrawersContactsListTheRoutesContactsFromTheServer() throws Exception {
        Activity main = AppRun.startSignedIn("ivanov", "ivanov123");
        AppRun.openDrawerItem(main, R.id.contractsFragment);
        AppRun.waitForText(main, "Смирнова Ольга");
        assertNotNull(AppRun.waitForText(main, "+7 900 444-55-66"));
    }
}
