package com.fendavio.app.nextgen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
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
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import io.realm.Realm;
import stubs.server.StubServer;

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

    /** The Realm stand-in's store can outlive a test: each test starts signed out, as on the app's first start, and leaves nothing behind. */
    @Before
    @After
    public void clearRealm() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    File photo;

    /**
     * Signs in, syncs today's routes, gives the visit at pos 1001 a photo as MediaService stores it
     * (checked in with its status chosen, when asked), opens its report hub and taps the photos item.
     */
    Activity openPhotos(boolean checkedIn) throws Exception {
        Activity main = AppRun.signIn(AppRun.next(AppRun.launch()), "ivanov", "ivanov123");
        FendavioApplication app = FendavioApplication.self;
        app.getAppServices().reportSyncService.fetchTodayRoutes().blockingGet();
        photo = new File(app.getFilesDir(), "display.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        String guid;
        try (Realm realm = Realm.getDefaultInstance()) {
            Store store = realm.where(Store.class).equalTo("posId", 1001L).findFirst();
            Report report = store.getReportList().first();
            guid = report.getGuid();
            realm.executeTransaction(r -> {
                RealmMedia media = r.createObject(RealmMedia.class);
                media.setEtag("etag-display-1");
                media.setPath(photo.getPath());
                media.setName(photo.getName());
                media.setCreated(System.currentTimeMillis());
                media.setCategory("Display");
                report.getMediaList().add(media);
                if (checkedIn) {
                    store.updateStoreGeoInfo(GeolocationType.checkIn, System.currentTimeMillis());
                    report.setCommentType(CommentType.ALLOWED.name());
                }
            });
        }
        Bundle args = new Bundle();
        args.putString("reportGuid", guid);
        ((NavHostFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController().navigate(R.id.reportHubNavigationFragment, args);
        AppRun.waitFor("the report hub", () -> main.findViewById(R.id.report_photos) != null);
        main.findViewById(R.id.report_photos).performClick();
        AppRun.waitFor("the photo catalogue", () -> main.findViewById(R.id.media_catalog_list) != null);
        return main;
    }

    @Test
    public void theHubsPhotosItemShowsTheVisitsPhotos() throws Exception {
        Activity main = openPhotos(false);
        System.out.println(AppRun.screen(main));
        RecyclerView list = main.findViewById(R.id.media_catalog_list);
        assertEquals(1, list.getAdapter().getItemCount());
        // a visit not checked in keeps its photos
        assertEquals(View.GONE, main.findViewById(R.id.thumb_delete).getVisibility());
    }

    @Test
    public void aCheckedInVisitsPhotoIsDeletedOnceConfirmed() throws Exception {
        Activity main = openPhotos(true);
        main.findViewById(R.id.thumb_delete).performClick();
        AppRun.waitFor("the prompt", () -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the deletion", () -> main.findViewById(R.id.empty).getVisibility() == View.VISIBLE);

        assertFalse(photo.exists());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(0, realm.where(RealmMedia.class).equalTo("etag", "etag-display-1").count());
        }
    }
}
