/*
 * Seeds the stub server with a report the user sent, through the server's own create endpoint. It
 * then checks that the drawer's live reports screen lists that report under its store, and that
 * tapping a row opens a dialog sheet tagged "report_live_info".
 */
package com.fendavio.app.nextgen.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.AppRun;
import com.fendavio.app.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReportLiveFragmentTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
        // A report the user sent today, as the server has it.
        String body = "--b\r\nContent-Disposition: form-data; name=\"report\"\r\nContent-Type: application/json\r\n\r\n"
                + "{\"posId\": 1001, \"contractId\": 12, \"notes\": \"Полка выставлена\"}\r\n--b--\r\n";
        // The body is a multipart form with one JSON part named report. Its delimiters --b and the
        // closing --b-- match the boundary in the content type, and the part's headers end with an
        // empty CRLF line.
        AppRun.call(server, "POST", "/json/reports/create", "ivanov", "ivanov123", "multipart/form-data; boundary=b",
                body.getBytes(StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theDrawersReportsLiveListsTodaysReportsByStoreAndAReportOpensItsSheet() throws Exception {
        Activity main = AppRun.startSignedIn("ivanov", "ivanov123");
        AppRun.openDrawerItem(main, R.id.reportLiveFragment);
        AppRun.waitForText(main, "Москва, ул. Тверская, 12");
        ((RecyclerView) main.findViewById(R.id.recycler)).getChildAt(1).performClick();
        AppRun.waitFor("the report's sheet",
                () -> AppRun.currentScreen(main).getChildFragmentManager().findFragmentByTag("report_live_info") != null);
        // The sheet is a child fragment of the current screen. Its dialog showing means it is
        // open, not merely added.
        DialogFragment sheet = (DialogFragment) AppRun.currentScreen(main).getChildFragmentManager()
                .findFragmentByTag("report_live_info");
        assertTrue(sheet.getDialog().isShowing());
    }
}
