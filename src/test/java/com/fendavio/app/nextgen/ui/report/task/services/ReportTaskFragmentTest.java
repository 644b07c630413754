package com.fendavio.app.nextgen.ui.report.task.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;
import stubs.server.StubServer;
import unnamed.ReportSyncService;

/**
 * A visit's service tasks, opened from the report hub's "Tasks" chore, answered on the list and
 * through the hotline dialog and stored into the report; the task rules and the answer checks the count
 * rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTaskFragmentTest {
    static StubServer server;

    @BeforeClass public static void up() throws Exception { server = AppRun.startServer(); }
    @AfterClass public static void down() { server.stop(); }

    /**
     * Signs in, syncs the day's route as the sync does, and returns the guid of the dairy visit at the given
     * store (the route has two dairy visits, at stores 1001 and 1002).
     */
    static String signInAndSync(long pos) throws Exception {
        signedIn = AppRun.signIn(AppRun.next(AppRun.launch()), "ivanov", "ivanov123");
        FendavioApplication.getInstance().getAppServices().reportSyncService.fetchTodayRoutes().blockingGet();
        try (Realm realm = Realm.getDefaultInstance()) {
            for (Report report : realm.where(Report.class).equalTo("contract.id", 11L).findAll()) {
                if (report.getGuid().contains(":" + pos + ":")) return report.getGuid();
            }
        }
        throw new AssertionError("no dairy visit at " + pos);
    }

    static Activity signedIn;

    @Test
    public void theHubsTasksChoreListsTheVisitsTasksAndStoresTheAnswers() throws Exception {
        String guid = signInAndSync(1001);
        Activity main = signedIn;
        // The report select's tap on the visit opens the hub with its guid.
        Bundle args = new Bundle();
        args.putString("reportGuid", guid);
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.reportHubNavigationFragment, args);
        AppRun.waitFor("the hub", () -> find(main.findViewById(R.id.content_view), "Задачи") != null);
        click(find(main.findViewById(R.id.tasks_list), "Задачи"));
        AppRun.waitFor("the tasks", () -> main.findViewById(R.id.completed_tasks) != null
                && find(main.findViewById(R.id.tasks_list), "Ценники на месте") != null);
        View list = main.findViewById(R.id.tasks_list);
        assertNotNull(find(list, "Количество полок"));
        // The promo display is asked only once the price tags are answered "yes" (the contract's task rule).
        assertNull(find(list, "Акционная выкладка"));
        assertEquals("0 / 2", ((TextView) main.findViewById(R.id.completed_tasks)).getText().toString());

        click(find(list, "Да"));
        ((TextView) main.findViewById(R.id.edit_text)).setText("5");
        AppRun.waitFor("the answers stored", () -> "1 / 3".equals(((TextView) main.findViewById(R.id.completed_tasks)).getText().toString()));
        try (Realm realm = Realm.getDefaultInstance()) {
            Report report = realm.where(Report.class).equalTo("guid", guid).findFirst();
            assertEquals("5", value(report, "Количество полок").getValue());
            assertTrue(value(report, "Количество полок").getCompleted());
            // A "yes" whose task asks for a photo is stored but not done until the photo is taken.
            assertEquals("Да", value(report, "Ценники на месте").getValue());
            assertFalse(value(report, "Ценники на месте").getCompleted());
        }

        // The shelves' hotline button: the report carries no hotline options from the route, so the dialog
        // takes the reason as text; saved, it stands for the value.
        click(find(main.findViewById(R.id.tasks_list), "Горячая линия"));
        AppRun.waitFor("the hotline dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.comment)).setText("Не было поставки");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the hotline stored", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                ReportValue shelves = value(realm.where(Report.class).equalTo("guid", guid).findFirst(), "Количество полок");
                return "Не было поставки".equals(shelves.getHotline()) && "0".equals(shelves.getValue());
            }
        });
    }

    @Test
    public void aNumericAnswerIsDoneOnlyAsAWholeNumberWithinTheTasksRange() throws Exception {
        String guid = signInAndSync(1002);
        ReportSyncService service = FendavioApplication.getInstance().getAppServices().reportSyncService;
        try (Realm realm = Realm.getDefaultInstance()) {
            Report report = realm.where(Report.class).equalTo("guid", guid).findFirst();
            ReportValue shelves = value(report, "Количество полок");
            service.saveReportValue(guid, shelves.getId(), "25", TaskCategory.DEFAULT);
            assertFalse("25 is above the task's max of 20", shelves.getCompleted());
            service.saveReportValue(guid, shelves.getId(), "20", TaskCategory.DEFAULT);
            assertTrue(shelves.getCompleted());
            service.saveReportValue(guid, shelves.getId(), "2.5", TaskCategory.DEFAULT);
            assertFalse("only whole numbers count", shelves.getCompleted());
            assertEquals(Long.valueOf(0), ReportSyncService.getValueProgress(report).second);
        }
    }

    static ReportValue value(Report report, String name) {
        for (ReportValue v : report.getReportValues()) if (v.getName().equals(name)) return v;
        throw new AssertionError("no task " + name);
    }

    static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static View find(View root, String prefix) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), prefix);
                if (f != null) return f;
            }
        }
        return null;
    }
}
