package com.fendavio.app.nextgen.ui.report.task.sku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.fendavio.app.AppRun;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.LoginActivity;
import com.fendavio.app.camera.CameraActivity;
import com.fendavio.app.room.AppDatabase;
import com.fendavio.app.nextgen.ui.VisitRun;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Sku;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.Realm;
import stubs.server.StubServer;

/**
 * The AI shelf check: the dairy visit (its contract asks for a full check) opens it from the hub's
 * SKU chore once the sync installed the contract's model; a shelf photo from the app's camera runs through
 * the model and its detections fill the SKU rows and the report. The detector letterboxes the photo on a Canvas,
 * which only Robolectric's native graphics draws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AiShelfTaskFragmentTest {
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

    @After
    public void stopWork() {
        AppRun.stopWork();
    }

    /** Each SKU row's name and availability state, as the list shows them. */
    static Map<String, String> rows(Activity main) {
        Map<String, String> out = new LinkedHashMap<>();
        RecyclerView list = main.findViewById(R.id.sku_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.sku_name);
            if (name != null) {
                out.put(name.getText().toString(), ((TextView) row.findViewById(R.id.availability_status)).getText().toString());
            }
        }
        return out;
    }

    /** Signs in, lets the sync install the models and opens the dairy visit's SKU chore: the AI shelf check. */
    static Activity aiShelfCheck() throws Exception {
        // The splash screen's keep-on-screen condition redraws without end under native graphics: the
        // sign-in form it routes to opens directly.
        Activity main = AppRun.signIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), "ivanov", "ivanov123");
        AppRun.waitFor("the sync's end", () -> ((TextView) main.findViewById(R.id.sync_message)).getText().toString()
                .equals(main.getString(R.string.text_sync_complete)));
        VisitRun.openChore(main, "Москва, ул. Тверская, 12", "Молочная продукция", "Товары (0 / 3)");
        AppRun.waitFor("the AI shelf check", () -> main.findViewById(R.id.sku_list) != null
                && ((RecyclerView) main.findViewById(R.id.sku_list)).getAdapter().getItemCount() == 3 && !rows(main).isEmpty());
        return main;
    }

    @Test
    public void aShelfPhotoFromTheCameraMarksTheSkusTheModelFindsOnIt() throws Exception {
        Activity main = aiShelfCheck();
        assertEquals("Нет на полке", rows(main).get("Простоквашино, Молоко 3,2% 1 л"));
        long media = dairyMedia();

        // The shelf photo from the app's camera (the stand-in's picture), returned to the screen.
        main.findViewById(R.id.new_session_button).performClick();
        appCamera(main);

        // The stand-in model reads the picture's colour as the contract's first SKU: its row and the report show it available.
        AppRun.waitFor("the recognition", () -> main.findViewById(R.id.result_layer).isShown());
        assertEquals("Найден на фото", rows(main).get("Простоквашино, Молоко 3,2% 1 л"));
        assertEquals("Нет на полке", rows(main).get("Простоквашино, Кефир 1% 900 г"));
        assertEquals("Найдено на фото: 1 из 3", ((TextView) main.findViewById(R.id.result_text)).getText().toString());
        assertEquals("the photo is the visit's", media + 1, dairyMedia());
        try (Realm realm = Realm.getDefaultInstance()) {
            for (Report report : realm.where(Report.class).equalTo("contract.id", 11L).findAll()) {
                if (!report.getGuid().contains(":1001:")) continue;
                for (Sku sku : report.getSkuList()) {
                    assertEquals(String.valueOf(sku.getServerId()), sku.getServerId() == 5001L ? "1" : "0", sku.getRemnants());
                    assertEquals(sku.getServerId() == 5001L, sku.isAiShelfCompleted());
                }
            }
        }

        // The photo pager's delete takes the photo off the screen and out of the report.
        main.findViewById(R.id.shelf_photo).performClick();
        FragmentManager dialogs = FragmentManager.findFragment(main.findViewById(R.id.sku_list)).getChildFragmentManager();
        AppRun.waitFor("the pager", () -> dialogs.findFragmentByTag("ai_shelf_recognition_photo") != null);
        dialogs.findFragmentByTag("ai_shelf_recognition_photo").requireView().findViewById(R.id.delete_btn).performClick();
        AppRun.waitFor("the photo's removal", () -> !main.findViewById(R.id.result_layer).isShown());
        assertEquals("Нет на полке", rows(main).get("Простоквашино, Молоко 3,2% 1 л"));
        assertEquals(media, dairyMedia());
    }

    @Test
    public void aRowsTsdPhotoFromTheCameraIsFiledOnTheReport() throws Exception {
        Activity main = aiShelfCheck();
        long media = dairyMedia();
        row(main, "Простоквашино, Молоко 3,2% 1 л").findViewById(R.id.tsd_photo_button).performClick();
        // The camera permission, then the camera (the stubs' Annca stand-in) writes its picture.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        Robolectric.buildActivity(Class.forName(capture.intent.getComponent().getClassName()).asSubclass(Activity.class), capture.intent).setup();
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        AppRun.waitFor("the TSD photo", () -> dairyMedia() == media + 1);
        AppRun.waitFor("the TSD photo in its row", () -> ((RecyclerView) row(main, "Простоквашино, Молоко 3,2% 1 л")
                .findViewById(R.id.tsd_photos)).getChildCount() == 1);
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmMedia photo = realm.where(RealmMedia.class).equalTo("name", "Фото ТСД: Молоко 3,2% 1 л").findFirst();
            assertEquals("Display", photo.getCategory());
            // The stand-in camera's pictures all share one etag: once staged, it is unstaged again for the tests after.
            Object[] etag = {photo.getEtag()};
            SupportSQLiteDatabase db = AppDatabase.Companion.invoke(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
            AppRun.waitFor("the photo staged", () -> {
                try (Cursor staged = db.query("SELECT 1 FROM staged_media WHERE etag = ?", etag)) {
                    return staged.getCount() > 0;
                }
            });
            db.execSQL("DELETE FROM staged_media WHERE etag = ?", etag);
        }
    }

    @Test
    public void aRowsPhotoIsDeletedOnceTheUserConfirms() throws Exception {
        Activity main = aiShelfCheck();
        // Kefir's availability photo, from the app's camera, deleted from its pager: it leaves the row and
        // the report, and kefir is no longer available.
        kefirPhoto(main);
        assertEquals("Подтверждено", rows(main).get("Простоквашино, Кефир 1% 900 г"));
        ((RecyclerView) row(main, "Простоквашино, Кефир 1% 900 г").findViewById(R.id.availability_photos)).getChildAt(0).performClick();
        FragmentManager dialogs = FragmentManager.findFragment(main.findViewById(R.id.sku_list)).getChildFragmentManager();
        AppRun.waitFor("the pager", () -> dialogs.findFragmentByTag("ai_shelf_availability_photo") != null);
        dialogs.findFragmentByTag("ai_shelf_availability_photo").requireView().findViewById(R.id.delete_btn).performClick();
        AppRun.waitFor("the photo's removal", () -> !row(main, "Простоквашино, Кефир 1% 900 г").findViewById(R.id.availability_photos).isShown());
        assertEquals(0, kefirPhotos());
        assertEquals("Нет на полке", rows(main).get("Простоквашино, Кефир 1% 900 г"));

        kefirPhoto(main);

        // A long press asks; the delete takes it off the row and out of the report.
        ((RecyclerView) row(main, "Простоквашино, Кефир 1% 900 г").findViewById(R.id.availability_photos)).getChildAt(0).performLongClick();
        confirm();
        AppRun.waitFor("the photo's removal", () -> !row(main, "Простоквашино, Кефир 1% 900 г").findViewById(R.id.availability_photos).isShown());
        assertEquals(0, kefirPhotos());
    }

    /** Kefir's availability photo from the app's camera, in its row. */
    static void kefirPhoto(Activity main) throws InterruptedException {
        row(main, "Простоквашино, Кефир 1% 900 г").findViewById(R.id.confirm_available_button).performClick();
        confirm();
        appCamera(main);
        // A strip hidden after a delete may still hold its old row: the photo is in once the strip shows again.
        AppRun.waitFor("the photo in its row", () -> {
            RecyclerView photos = row(main, "Простоквашино, Кефир 1% 900 г").findViewById(R.id.availability_photos);
            return photos.isShown() && photos.getChildCount() == 1;
        });
        assertEquals(1, kefirPhotos());
    }

    /** The dialog on screen's positive button, whose click the dialog hands on through the main looper. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The SKU row that shows the name. */
    static View row(Activity main, String name) {
        RecyclerView list = main.findViewById(R.id.sku_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.sku_name);
            if (label != null && label.getText().toString().equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /** The app's camera that the screen started takes the stand-in's picture, returned to the screen. */
    static void appCamera(Activity main) throws InterruptedException {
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
    }

    /** The photos of the kefir of the dairy visit whose check the tests open. */
    static long kefirPhotos() {
        try (Realm realm = Realm.getDefaultInstance()) {
            long count = 0;
            for (Report report : realm.where(Report.class).equalTo("contract.id", 11L).findAll()) {
                for (Sku sku : report.getSkuList()) {
                    if (sku.getName().equals("Кефир 1% 900 г")) count += sku.getMediaList().size();
                }
            }
            return count;
        }
    }

    @Test
    public void aGalleryPictureThatDoesNotDecodeLeavesTheCheckAsItWasWithTheLoadError() throws Exception {
        Activity main = aiShelfCheck();
        Map<String, String> before = rows(main);
        long media = dairyMedia();
        java.io.File notAPicture = new java.io.File(main.getCacheDir(), "not_a_picture.jpg");
        Files.write(notAPicture.toPath(), "not a picture".getBytes());
        main.findViewById(R.id.pick_photo_button).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAPicture)));
        AppRun.waitFor("the error", () -> "Не удалось загрузить фото".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(main.findViewById(R.id.result_layer).isShown());
        assertEquals(before, rows(main));
        assertEquals(media, dairyMedia());
    }

    /** The photos of the dairy visits' reports. */
    static long dairyMedia() {
        try (Realm realm = Realm.getDefaultInstance()) {
            long count = 0;
            for (Report report : realm.where(Report.class).equalTo("contract.id", 11L).findAll()) {
                count += report.getMediaList().size();
            }
            return count;
        }
    }
}
