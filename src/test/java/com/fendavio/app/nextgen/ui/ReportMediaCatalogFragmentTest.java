package com.fendavio.app.nextgen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.CommentType;
import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import stubs.server.StubServer;
import unnamed.ImagePagerDialog;

/** The visit's photos in the report hub's media catalogue, the pager over them and a photo's deletion. */
@RunWith(RobolectricTestRunner.class)
public class ReportMediaCatalogFragmentTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The Realm stand-in keeps its store for the whole run: the next test starts signed out, as the app's first start. */
    @After
    public void clearRealm() throws Exception {
        AppRun.signOut(main);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    Activity main;
    File photo;
    String photoReport;

    /**
     * Signs in, syncs today's route (the store select), gives the dairy visit at the Tverskaya store a
     * photo as MediaService stores one (checked in with its comment chosen, when asked), opens its hub
     * through the store and report select and taps the hub's photos item.
     */
    Activity openPhotos(boolean checkedIn) throws Exception {
        Activity main = this.main = VisitRun.storeSelect();
        photo = new File(FendavioApplication.getInstance().getFilesDir(), "display.jpg");
        // A picture as the camera writes one: the pager drops a page whose image can't be decoded.
        try (OutputStream out = Files.newOutputStream(photo.toPath())) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            Report report = realm.where(Report.class).equalTo("contract.id", 11L).findAll().stream()
                    .filter(r -> r.getGuid().contains(":1001:")).findFirst().get();
            photoReport = report.getGuid();
            realm.executeTransaction(r -> {
                RealmMedia media = r.createObject(RealmMedia.class);
                media.setEtag("etag-display-1");
                media.setPath(photo.getPath());
                media.setName(photo.getName());
                media.setCreated(System.currentTimeMillis());
                media.setCategory("Display");
                report.getMediaList().add(media);
            });
        }
        VisitRun.tap(main, R.id.store_list, R.id.text_address, "Москва, ул. Тверская, 12");
        AppRun.waitFor("the visits", () -> VisitRun.rows(main, R.id.report_list, R.id.text_contract).size() == 2);
        VisitRun.tap(main, R.id.report_list, R.id.text_contract, "Молочная продукция");
        AppRun.waitFor("the report hub", () -> main.findViewById(R.id.report_photos) != null);
        if (checkedIn) {
            try (Realm realm = Realm.getDefaultInstance()) {
                Store store = realm.where(Store.class).equalTo("posId", 1001L).findFirst();
                Report report = realm.where(Report.class).equalTo("guid", photoReport).findFirst();
                realm.executeTransaction(r -> {
                    store.updateStoreGeoInfo(GeolocationType.checkIn, System.currentTimeMillis());
                    report.setCommentType(CommentType.ALLOWED.name());
                });
            }
        }
        main.findViewById(R.id.report_photos).performClick();
        AppRun.waitFor("the photo catalogue", () -> {
            RecyclerView list = main.findViewById(R.id.media_catalog_list);
            return list != null && list.getChildCount() == 1;
        });
        // A frame passes (Robolectric's clock stands still otherwise): the grid lays its rows out
        // after the adapter's change, so a tapped row has its position.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return main;
    }

    /** The pager the catalogue shows over itself, wherever it sits among the main screen's fragments. */
    static ImagePagerDialog pager(Activity main) {
        return find(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager());
    }

    static ImagePagerDialog find(androidx.fragment.app.FragmentManager fm) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof ImagePagerDialog) return (ImagePagerDialog) f;
            ImagePagerDialog inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void theHubsPhotosShowTheVisitsPhotoWhichThePagerOpensAndDeletes() throws Exception {
        Activity main = openPhotos(true);
        assertEquals("display.jpg", ((TextView) main.findViewById(R.id.media_name)).getText().toString().split("\n")[0]);

        main.findViewById(R.id.thumb_card).performClick();
        AppRun.waitFor("the pager", () -> pager(main) != null && pager(main).getView() != null);
        View page = pager(main).requireView();
        assertTrue(((TextView) page.findViewById(R.id.title)).getText().toString().startsWith("display.jpg"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.delete_btn).getVisibility());

        page.findViewById(R.id.delete_btn).performClick();
        AppRun.waitFor("the deletion", () -> main.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertFalse(photo.exists());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(0, realm.where(RealmMedia.class).equalTo("etag", "etag-display-1").count());
        }
    }

    @Test
    public void aVisitNotCheckedInKeepsItsPhotosInTheGridAndThePager() throws Exception {
        Activity main = openPhotos(false);
        assertEquals(View.GONE, main.findViewById(R.id.thumb_delete).getVisibility());
        main.findViewById(R.id.thumb_card).performClick();
        AppRun.waitFor("the pager", () -> pager(main) != null && pager(main).getView() != null);
        assertEquals(View.GONE, pager(main).requireView().findViewById(R.id.delete_btn).getVisibility());
    }
}
