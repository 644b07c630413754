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

import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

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

    @Test
    public void enterSearchesTheLocationAndNoFixEndsInTheLocationError() throws Exception {
        Activity main = VisitRun.storeSelect();
        VisitRun.tap(main, R.id.store_list, R.id.text_address, "Москва, ул. Тверская, 12");
        AppRun.waitFor("the visits", () -> VisitRun.rows(main, R.id.report_list, R.id.text_contract).size() == 2);
        main.findViewById(R.id.enter_to_pos).performClick();
        AppRun.waitFor("the search's countdown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ReportSelectFragment screen = (ReportSelectFragment) VisitRun.current(main);
        assertTrue(screen.pendingComment.textView.getText().toString().startsWith(main.getString(R.string.label_location_started)));
        // No provider gives a fix: the 35 seconds run out and the error dialog replaces the countdown.
        for (int i = 0; i < 40 && screen.locationDialog == null; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        assertTrue(screen.locationDialog.isShowing());
        assertEquals(main.getString(R.string.text_location_error_msg),
                ((TextView) screen.locationDialog.findViewById(android.R.id.message)).getText().toString());
    }
}
