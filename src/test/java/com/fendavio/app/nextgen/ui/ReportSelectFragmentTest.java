/*
 * Drives one store's report select screen against the stub server: its visit list and check
 * buttons, the location search behind the enter button, and the comment dialog once the store is
 * checked in. search feeds simulated GPS fixes at a chosen latitude offset from the store's point
 * until the search dialog closes. checkedIn uses a near offset and waits for the check-in, and
 * commentDialog opens the dialog for the screen's report. State persists in Realm between tests,
 * so checkOut resets the store after each one, and the test that stages a photo deletes its
 * staged_media row itself.
 */
package com.fendavio.app.nextgen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.room.AppDatabase;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;
import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.widget.TextView;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ReportCommentDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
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
        // The two visits come in this order.
        assertEquals(Arrays.asList("Молочная продукция", "Снеки"), VisitRun.rows(main, R.id.report_list, R.id.text_contract));
        assertTrue(AppRun.screen(main).contains("\"Москва, ул. Тверская, 12,Пятёрочка\""));
        // Not checked in: only the enter button works.
        assertTrue(main.findViewById(R.id.enter_to_pos).isEnabled());
        assertFalse(main.findViewById(R.id.exit_from_pos).isEnabled());
        assertFalse(main.findViewById(R.id.pos_comment_btn).isEnabled());
        VisitRun.tap(main, R.id.report_list, R.id.text_contract, "Молочная продукция");
        // Tapping a visit replaces the report select with the hub.
        AppRun.waitFor("the hub", () -> VisitRun.current(main) instanceof ReportHubNavigationFragment);
        // Back from the hub stays on the visits: the tapped report opens the hub once.
        ((androidx.activity.ComponentActivity) main).getOnBackPressedDispatcher().onBackPressed();
        AppRun.waitFor("the visits again", () -> VisitRun.rows(main, R.id.report_list, R.id.text_contract).size() == 2);
        // The looper is drained so that any second, unwanted navigation has already happened
        // before the current screen is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(VisitRun.current(main) instanceof ReportSelectFragment);
    }

    @Test
    public void enterSearchesTheLocationAndNoFixEndsInTheLocationError() throws Exception {
        Activity main = VisitRun.storeSelect();
        VisitRun.tap(main, R.id.store_list, R.id.text_address, "Москва, ул. Тверская, 12");
        AppRun.waitFor("the visits", () -> VisitRun.rows(main, R.id.report_list, R.id.text_contract).size() == 2);
        main.findViewById(R.id.enter_to_pos).performClick();
        // The search shows a countdown dialog, and its starting text also goes into the screen's
        // pending comment line.
        AppRun.waitFor("the search's countdown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ReportSelectFragment screen = (ReportSelectFragment) VisitRun.current(main);
        assertTrue(screen.pendingComment.textView.getText().toString().startsWith(main.getString(R.string.label_location_started)));
        // No provider gives a fix: the 35 seconds run out and the error dialog replaces the countdown.
        for (int i = 0; i < 40 && screen.locationDialog == null; i++) {
            // Each round moves the main looper's clock one second, so 40 rounds outlast the
            // 35-second search. The short sleep lets work on other threads post back.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        assertTrue(screen.locationDialog.isShowing());
        // The error text sits in the dialog's standard android message view.
        assertEquals(main.getString(R.string.text_location_error_msg),
                ((TextView) screen.locationDialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aFixAtTheStoreChecksInAndTheCommentDialogStoresTheChosenComment() throws Exception {
        Activity main = checkedIn();
        ReportSelectFragment screen = (ReportSelectFragment) VisitRun.current(main);
        // The search's dialog is gone.
        assertEquals(null, screen.warningDialog);
        // Once the store is checked in, enter stays checked and locked, exit becomes available,
        // and the comment button is not yet checked.
        assertTrue(screen.mEnterToPosButton.isChecked());
        assertFalse(screen.mEnterToPosButton.isEnabled());
        assertTrue(screen.mExitFromPosButton.isEnabled());
        assertFalse(screen.mPosCommentButton.isChecked());
        // Checked in in Realm, where the store select's lock reads it.
        assertTrue(tverskaya().getCheckInComplete());

        AlertDialog dialog = commentDialog(screen);
        dialog.findViewById(R.id.notes_option_allowed).performClick();
        ((EditText) dialog.findViewById(R.id.edit_notes)).setText("Всё выложено");
        // The positive button saves the chosen type and text. As the closed-store test shows, the
        // dialog stays open when a required photo is missing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the dialog to close", () -> !dialog.isShowing());
        // One comment covers the whole store: every report of the store gets the same type and
        // text, and ALLOWED leaves none of them force-closed.
        for (Report report : tverskaya().getReportList()) {
            assertEquals("ALLOWED", report.getCommentType());
            assertEquals("Всё выложено", report.getUserComment());
            assertFalse(report.isForceClosed());
        }
        // The comment button turns checked only after the save, so the test waits for it rather
        // than reading it at once.
        AppRun.waitFor("the comment button checked", () -> screen.mPosCommentButton.isChecked());
    }

    @Test
    public void aClosedStoreWithoutItsPhotoIsNotStored() throws Exception {
        Activity main = checkedIn();
        AlertDialog dialog = commentDialog((ReportSelectFragment) VisitRun.current(main));
        // Choosing the closed-store option brings up the photo button straight away.
        dialog.findViewById(R.id.notes_option_shop_closed).performClick();
        assertTrue(dialog.findViewById(R.id.make_photo).isShown());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Saving without that photo shows the required-photo toast and leaves the dialog open.
        assertEquals(main.getString(R.string.text_req_photo), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // No report has a comment type, so nothing was stored.
        for (Report report : tverskaya().getReportList()) {
            assertEquals(null, report.getCommentType());
        }
    }

    @Test
    public void aStoreThatDidNotAllowTheWorkIsStoredOnceItsPhotoIsTaken() throws Exception {
        Activity main = checkedIn();
        AlertDialog dialog = commentDialog((ReportSelectFragment) VisitRun.current(main));
        dialog.findViewById(R.id.notes_option_not_allowed).performClick();
        // The photo button, the camera permission granted, the camera (the stubs' Annca stand-in) writes its picture.
        dialog.findViewById(R.id.make_photo).performClick();
        // The photo button first requests the camera permission, and the test answers that request
        // by hand with a grant.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // The camera is started for a result. Its activity is built from the recorded intent so
        // that it runs and writes its picture, and then RESULT_OK is fed back to the main screen.
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        Robolectric.buildActivity(Class.forName(capture.intent.getComponent().getClassName()).asSubclass(Activity.class), capture.intent).setup();
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The store's photo shows up later, so the save waits for it.
        AppRun.waitFor("the store's photo", () -> tverskaya().hasStoreDeclinedPhoto());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the dialog to close", () -> !dialog.isShowing());
        // NOT_ALLOWED with its photo force-closes every report of the store.
        for (Report report : tverskaya().getReportList()) {
            assertEquals("NOT_ALLOWED", report.getCommentType());
            assertTrue(report.isForceClosed());
        }
        // The stand-in camera's pictures all share one etag: once staged, it is unstaged again for the tests after.
        String etag = tverskaya().getMedias().first().getEtag();
        // The Room database is opened directly to check and undo the staging. The staged_media row
        // can appear after the Realm record, hence the wait.
        SupportSQLiteDatabase db = AppDatabase.Companion.invoke(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        AppRun.waitFor("the photo staged", () -> {
            try (Cursor staged = db.query("SELECT 1 FROM staged_media WHERE etag = ?", new Object[] {etag})) {
                return staged.getCount() > 0;
            }
        });
        // Removing the row keeps later tests from finding this etag already staged.
        db.execSQL("DELETE FROM staged_media WHERE etag = ?", new Object[] {etag});
    }

    /** Leaves the store checked out, uncommented and without photos for the tests after. */
    @After
    public void checkOut() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                // The store is null before any sync has written it, and then there is nothing to
                // reset.
                Store store = r.where(Store.class).equalTo("address", "Москва, ул. Тверская, 12").findFirst();
                if (store == null) return;
                store.setCheckInComplete(false);
                store.getGeolocations().clear();
                // The store's media objects are deleted from Realm, while each report's media list
                // only loses its links.
                store.getMedias().deleteAllFromRealm();
                for (Report report : store.getReportList()) {
                    report.setCommentType(null);
                    report.setUserComment(null);
                    report.setForceClosed(false);
                    report.getMediaList().clear();
                }
            });
        }
    }

    @Test
    public void aFixFarFromTheStoreShowsItsDistance() throws Exception {
        // 0.009 degrees of latitude is about 1 km north, since one degree of latitude is about 111
        // km.
        Activity main = search(0.009);
        ReportSelectFragment screen = (ReportSelectFragment) VisitRun.current(main);
        AppRun.waitFor("the distance error", () -> screen.locationDialog != null);
        String message = ((TextView) screen.locationDialog.findViewById(android.R.id.message)).getText().toString();
        float[] metres = new float[1];
        // The expected distance comes from the same distanceBetween call between the fix and the
        // store's point, cut to whole metres. The 20 is the fix accuracy that search sets.
        Location.distanceBetween(55.7640 + 0.009, 37.6056, 55.7640, 37.6056, metres);
        assertEquals(main.getString(R.string.text_location_fail_store2, (int) metres[0]) + "\n" + main.getString(R.string.text_location_accuracy, 20), message);
        // A failed check-in leaves enter available and the store not checked in.
        assertTrue(screen.mEnterToPosButton.isEnabled());
        assertFalse(tverskaya().getCheckInComplete());
    }

    /** The report select of Тверская, 12 after its enter button found a fix 50 m from the store. */
    private static Activity checkedIn() throws Exception {
        // 0.00045 degrees of latitude is about 50 m north of the store.
        Activity main = search(0.00045);
        ReportSelectFragment screen = (ReportSelectFragment) VisitRun.current(main);
        // The exit button becoming enabled marks the finished check-in.
        AppRun.waitFor("the check-in", () -> screen.mExitFromPosButton.isEnabled());
        return main;
    }

    /** The report select of Тверская, 12 once its enter button's search took a fix latitudeOffset north of the store. */
    private static Activity search(double latitudeOffset) throws Exception {
        Activity main = VisitRun.storeSelect();
        VisitRun.tap(main, R.id.store_list, R.id.text_address, "Москва, ул. Тверская, 12");
        AppRun.waitFor("the visits", () -> VisitRun.rows(main, R.id.report_list, R.id.text_contract).size() == 2);
        // The fine location permission and an enabled GPS provider are in place before the search
        // starts, so the simulated fixes reach it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main.findViewById(R.id.enter_to_pos).performClick();
        ReportSelectFragment screen = (ReportSelectFragment) VisitRun.current(main);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(55.7640 + latitudeOffset);
        fix.setLongitude(37.6056);
        fix.setAccuracy(20f);
        // The fix is sent again each round until the search dialog has appeared and then closed,
        // for at most 15 rounds. Each send stamps the current time on the fix, and each round
        // moves the looper's clock one second.
        for (int i = 0; i < 15 && (screen.warningDialog == null || screen.warningDialog.isShowing()); i++) {
            fix.setTime(System.currentTimeMillis());
            shadowOf(locationManager).simulateLocation(fix);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        return main;
    }

    /** The comment dialog the checked-in comment button opens. */
    private static AlertDialog commentDialog(ReportSelectFragment screen) throws InterruptedException {
        // The comment button is expected to work only after check-in.
        assertTrue(screen.mPosCommentButton.isEnabled());
        screen.mPosCommentButton.performClick();
        // The dialog fragment is looked up by the screen's report id. Its Dialog exists only once
        // the fragment has created it, so the wait covers both.
        AppRun.waitFor("the comment dialog", () -> screen.findCommentDialog(screen.getReportId()).isPresent()
                && ((ReportCommentDialog) screen.findCommentDialog(screen.getReportId()).get()).getDialog() != null);
        AlertDialog dialog = (AlertDialog) ((ReportCommentDialog) screen.findCommentDialog(screen.getReportId()).get()).getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static Store tverskaya() {
        // The main-thread Realm is refreshed so that writes the app made on other threads become
        // visible.
        Realm realm = FendavioApplication.getInstance().getAppServices().database.getMainThreadRealm();
        realm.refresh();
        // Returns null when the store is not in Realm.
        return realm.where(Store.class).equalTo("address", "Москва, ул. Тверская, 12").findFirst();
    }
}
