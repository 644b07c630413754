package com.fendavio.app.nextgen.ui.report.task.sku;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.camera.CameraActivity;
import com.fendavio.app.nextgen.ui.VisitRun;
import com.fendavio.app.nextgen.uimodel.CommentType;
import com.fendavio.app.tasks.ReportUploadTaskTest;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.infrastructure.protocol.MediaCategory;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.Store;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import io.realm.Realm;
import stubs.server.StubServer;
import unnamed.Detection;
import unnamed.DetectionFilter;
import unnamed.ReportHotlineDialogFragment;
import unnamed.ReportPhotoManager;
import unnamed.UploadedFile;

/**
 * The SKU tasks: the snacks visit (its contract asks for availability, price and facings, no full
 * AI check) opens them from the hub's goods chore; the SKUs show by category and what is typed on a card
 * reaches the report; a shelf photo from the app's camera runs through the contract's model the sync
 * installed, and comes back as the session's shelf photo. Then the overlap rule the counts rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportSkuTaskFragmentTest {
    static StubServer server;

    /** The stub server with the SKU model bundles stubs/models/make_models.py writes. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServerWithModels(Files.createTempDirectory("stub-server"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** WorkManager on the app's own configuration, running work (the sync, the photo's staging) as it is enqueued. */
    @Before
    public void runWork() throws Exception {
        AppRun.allowCamera(AppRun.runWorkAsEnqueued());
    }

    /** The check-in made here outlives the test in the Realm stand-in's store: nothing is left behind. */
    @After
    public void stopWork() {
        AppRun.stopWork();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    @Test
    public void theGoodsChoreShowsTheSkusStoresWhatIsTypedAndFillsWhatAShelfPhotoShows() throws Exception {
        Activity main = AppRun.signIn(AppRun.next(AppRun.launch()), "ivanov", "ivanov123");
        AppRun.waitFor("the sync's end", () -> ((TextView) main.findViewById(R.id.sync_message)).getText().toString()
                .equals(main.getString(R.string.text_sync_complete)));
        // Checked in at the store with the visit's comment chosen, as the report select stores them: the
        // report is open for answers (ReportSyncService.isCheckInBlocked).
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Store store = r.where(Store.class).equalTo("posId", 1001L).findFirst();
                store.setCheckInComplete(true);
                store.getReportList().where().equalTo("contract.id", 12L).findFirst().setCommentType(CommentType.ALLOWED.toString());
            });
        }
        VisitRun.openChore(main, "Москва, ул. Тверская, 12", "Снеки", "Товары (0 / 2)");
        AppRun.waitFor("the SKUs", () -> VisitRun.rows(main, R.id.sku_list, R.id.name_view).size() > 0
                && main.findViewById(R.id.new_session_button).isEnabled());

        // Grouped by category (the spinner's first choice), each under its heading, by name: two headings, two SKUs.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.sku_list)).getAdapter().getItemCount());
        assertEquals("Сухарики", VisitRun.rows(main, R.id.sku_list, R.id.category).get(0));
        // No stock from the route is stored as "0", which locks the price and facings at 0.
        assertEquals("0", field(main, "Сухарики ржаные 40 г", R.id.remants).getEditText().getText().toString());
        assertFalse(field(main, "Сухарики ржаные 40 г", R.id.face).isEnabled());
        field(main, "Сухарики ржаные 40 г", R.id.remants).getEditText().setText("12");
        AppRun.waitFor("the card unlocked", () -> field(main, "Сухарики ржаные 40 г", R.id.face).isEnabled());
        field(main, "Сухарики ржаные 40 г", R.id.face).getEditText().setText("4");
        field(main, "Сухарики ржаные 40 г", R.id.price).getEditText().setText("35.5");
        try (Realm realm = Realm.getDefaultInstance()) {
            Sku sku = sku(realm, "Сухарики ржаные 40 г");
            assertEquals("12", sku.getRemnants());
            assertEquals("4", sku.getFace());
            assertEquals("35.5", sku.getPrice());
            assertTrue("availability, price and facings answered", sku.getCompleted());
        }

        // A new session's shelf photo from the app's camera (the stand-in's picture), returned to the screen.
        main.findViewById(R.id.new_session_button).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class, request).setup();
        CameraActivity camera = controller.get();
        AppRun.waitFor("the camera bound", () -> camera.cameraHelper != null);
        camera.findViewById(R.id.image_capture_button).performClick();
        AppRun.waitFor("the picture checked", () -> camera.isCaptured && !camera.checkingQuality
                && ((ViewFlipper) camera.binding.viewFlipper).getDisplayedChild() == 1);
        camera.findViewById(R.id.save_iamge).performClick();
        shadowOf(main).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        controller.pause().stop().destroy();

        // The picture comes back as the session's first shelf photo, filed in the report as a display photo.
        AppRun.waitFor("the recognition", () -> ((TextView) main.findViewById(R.id.status_text)).getText().toString().startsWith("Готово")
                && main.findViewById(R.id.new_session_button).isEnabled());
        assertEquals(1, ((android.view.ViewGroup) main.findViewById(R.id.photo_thumbnails)).getChildCount());
        assertEquals("Фото 1", ((TextView) ((android.view.ViewGroup) main.findViewById(R.id.photo_thumbnails)).getChildAt(0).findViewById(R.id.label)).getText().toString());
        try (Realm realm = Realm.getDefaultInstance()) {
            Report report = sku(realm, "Сухарики ржаные 40 г").getParentReports().first();
            assertEquals(1, report.getMediaList().where().equalTo("category", "Display").count());
        }
    }

    /**
     * Petrova's Tander visit shows its SKUs' signals; a problem chosen in the hotline dialog with a
     * comment is kept on the SKU's signal, and the check-out sends both in the item's osa.
     */
    @Test
    public void aTanderProblemAndItsCommentReachTheServerInTheItemsOsa() throws Exception {
        Activity main = AppRun.signIn(AppRun.next(AppRun.launch()), "petrova", "petrova123");
        AppRun.waitFor("the sync's end", () -> ((TextView) main.findViewById(R.id.sync_message)).getText().toString()
                .equals(main.getString(R.string.text_sync_complete)));
        long store = ReportUploadTaskTest.storeId(1002);
        ReportUploadTaskTest.mark(FendavioApplication.self.services, store, GeolocationType.checkIn);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> tanderReport(r).setCommentType(CommentType.ALLOWED.toString()));
        }
        VisitRun.openChore(main, "Москва, Ленинский пр-т, 37", "Тандер: сигналы OSA", "Товары (0 / 2)");
        // The first card (its category's first) shows its signal and price-list fields.
        AppRun.waitFor("the SKUs", () -> VisitRun.rows(main, R.id.sku_list, R.id.name_view).size() > 0);
        assertEquals(View.VISIBLE, card(main, "Кефир 1% 900 г").findViewById(R.id.signal_input).getVisibility());
        assertEquals(View.VISIBLE, card(main, "Кефир 1% 900 г").findViewById(R.id.price_list_layout).getVisibility());

        // The hotline offers the report's product and shop problems; one is chosen and commented.
        card(main, "Кефир 1% 900 г").findViewById(R.id.hotline_button).performClick();
        ReportSkuTaskFragment screen = FragmentManager.findFragment(main.findViewById(R.id.sku_list));
        AppRun.waitFor("the hotline dialog", () -> screen.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ReportHotlineDialogFragment && ((ReportHotlineDialogFragment) f).getDialog() != null));
        ReportHotlineDialogFragment dialog = (ReportHotlineDialogFragment) screen.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportHotlineDialogFragment).findFirst().get();
        RecyclerView problems = dialog.getDialog().findViewById(R.id.recyclerview);
        AppRun.waitFor("the problems", () -> problems.getChildCount() == 3);
        for (int i = 0; i < problems.getChildCount(); i++) {
            if (((TextView) problems.getChildAt(i)).getText().toString().equals("Товар в пути")) problems.getChildAt(i).performClick();
        }
        dialog.commentInput.setText("Поставка в четверг");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the dialog saved", () -> !dialog.isAdded());
        try (Realm realm = Realm.getDefaultInstance()) {
            Sku kefir = tanderReport(realm).getSkuList().where().equalTo("serverId", 5002L).findFirst();
            assertEquals("Товар в пути", kefir.getHotline());
            assertEquals("PP02", kefir.getSignal().getProblemCode());
            assertEquals("Поставка в четверг", kefir.getSignal().getProblemComment());
        }

        // The check-out uploads the visit: the kefir item's osa carries the signal's product, problem and comment.
        ReportUploadTaskTest.mark(FendavioApplication.self.services, store, GeolocationType.checkOut);
        AppRun.waitFor("the upload", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return tanderReport(realm).isUploaded();
            }
        });
        long serverId;
        try (Realm realm = Realm.getDefaultInstance()) {
            serverId = tanderReport(realm).getServerId();
        }
        Object kept = ((Map<?, ?>) ReportUploadTaskTest.field(ReportUploadTaskTest.field(server, "company"), "reports")).get(serverId);
        JsonObject osa = null;
        for (JsonElement item : ((JsonObject) ReportUploadTaskTest.field(kept, "body")).getAsJsonArray("items")) {
            if (item.toString().contains("\"1000502\"")) osa = item.getAsJsonObject().getAsJsonObject("osa");
        }
        assertEquals("{\"productCode\":\"1000502\",\"problemCode\":\"PP02\",\"problemComment\":\"Поставка в четверг\"}", String.valueOf(osa));
    }

    /** The same gallery picture filed in two visits shares one etag (its digest): deleting it from one visit keeps the other's. */
    @Test
    public void aPhotoDeletedFromOneVisitStaysInAnotherThatHoldsTheSamePicture() throws Exception {
        Activity main = AppRun.signIn(AppRun.next(AppRun.launch()), "ivanov", "ivanov123");
        AppRun.waitFor("the sync's end", () -> ((TextView) main.findViewById(R.id.sync_message)).getText().toString()
                .equals(main.getString(R.string.text_sync_complete)));
        ReportPhotoManager photos = FendavioApplication.getInstance().getAppServices().reportPhotoManager;
        File picture = new File(main.getCacheDir(), "shelf.jpg");
        Files.write(picture.toPath(), "shelf".getBytes());
        String snacks;
        String dairy;
        try (Realm realm = Realm.getDefaultInstance()) {
            snacks = sku(realm, "Сухарики ржаные 40 г").getParentReports().first().getGuid();
            dairy = realm.where(Report.class).equalTo("contract.id", 11L).findFirst().getGuid();
        }
        UploadedFile kept = photos.savePhoto(Uri.fromFile(picture), dairy, null, MediaCategory.Display, "Полка");
        photos.deletePhoto(snacks, photos.savePhoto(Uri.fromFile(picture), snacks, null, MediaCategory.Display, "Полка").mediaId);
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(1, realm.where(Report.class).equalTo("guid", dairy).findFirst().getMediaList().where().equalTo("etag", kept.mediaId).count());
        }
        assertTrue(new File(kept.url).isFile());
    }

    static Report tanderReport(Realm realm) {
        return realm.where(Store.class).equalTo("posId", 1002L).findFirst().getReportList().where().equalTo("contract.id", 13L).findFirst();
    }

    @Test
    public void aBoxOverlappingAMoreConfidentBoxOfTheSameSkuIsNotCounted() {
        Detection sure = new Detection(0.1f, 0.1f, 0.3f, 0.5f, 5004L, 0.9f, true);
        Detection twin = new Detection(0.12f, 0.1f, 0.32f, 0.5f, 5004L, 0.6f, true);
        Detection other = new Detection(0.12f, 0.1f, 0.32f, 0.5f, 5005L, 0.5f, true);
        Detection apart = new Detection(0.6f, 0.1f, 0.8f, 0.5f, 5004L, 0.4f, true);
        Detection rejected = new Detection(0.6f, 0.6f, 0.8f, 0.9f, 5004L, 0.8f, false);
        assertArrayEquals(new boolean[]{true, false, true, true, false},
                DetectionFilter.keepMask(Arrays.asList(sure, twin, other, apart, rejected)));
    }

    static Sku sku(Realm realm, String name) {
        for (Report report : realm.where(Report.class).equalTo("contract.id", 12L).findAll()) {
            if (!report.getGuid().contains(":1001:")) continue;
            for (Sku sku : report.getSkuList()) if (sku.getName().equals(name)) return sku;
        }
        throw new AssertionError("no SKU " + name);
    }

    /** A field of the SKU's card, as the list shows it now. */
    static TextInputLayout field(Activity main, String name, int id) {
        return card(main, name).findViewById(id);
    }

    /** The SKU's card, as the list shows it now. */
    static View card(Activity main, String name) {
        RecyclerView list = main.findViewById(R.id.sku_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.name_view);
            if (title != null && title.getText().toString().startsWith(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no card " + name);
    }
}
