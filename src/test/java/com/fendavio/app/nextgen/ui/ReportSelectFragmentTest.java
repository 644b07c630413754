package com.fendavio.app.nextgen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
public class ReportSelectFragmentTest {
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
    public void aStoresVisitsShowWithTheCheckInButtonsAndAVisitTapOpensItsHub() throws Exception {
        Activity main = VisitRun.storeSelect();
        VisitRun.tap(main, R.id.store_list, R.id.text_address, "Москва, ул. Тверская, 12");
        AppRun.waitFor("the visits", () -> VisitRun.rows(main, R.id.report_list, R.id.text_contract).size() == 2);
        assertEquals(Arrays.asList("Молочная продукция", "Снеки"), VisitRun.rows(main, R.id.report_list, R.id.text_contract));
        assertTrue(AppRun.screen(main).contains("\"Москва, ул. Тверская, 12,Пятёрочка\""));
        // Not checked in: only the enter button works.
        assertTrue(main.findViewById(R.id.enter_to_pos).isEnabled());
        assertFalse(main.findViewById(R.id.exit_from_pos).isEnabled());
        assertFalse(main.findViewById(R.id.pos_comment_btn).isEnabled());
        VisitRun.tap(main, R.id.report_list, R.id.text_contract, "Молочная продукция");
        AppRun.waitFor("the hub", () -> VisitRun.current(main) instanceof ReportHubNavigationFragment);
    }
}
