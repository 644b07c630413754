package com.fendavio.app.nextgen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    /** The Realm stand-in keeps its store for the whole run: the next test starts signed out, as the app's first start. */
    @After
    public void clearRealm() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(Realm::deleteAll);
        }
    }

    @Test
    public void theHubsPhotosItemShowsTheVisitsPhotos() throws Exception {
        Activity main = AppRun.signIn(AppRun.next(AppRun.launch()), "ivanov", "ivanov123");
        FendavioApplication app = FendavioApplication.self;
        app.getAppServices().reportSyncService.fetchTodayRoutes().blockingGet();
        File photo = new File(app.getFilesDir(), "display.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        String guid;
        try (Realm realm = Realm.getDefaultInstance()) {
            Report report = realm.where(Store.class).equalTo("posId", 1001L).findFirst().getReportList().first();
            guid = report.getGuid();
            // a photo taken on the visit, as MediaService stores it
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

        Bundle args = new Bundle();
        args.putString("reportGuid", guid);
        ((NavHostFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getNavController().navigate(R.id.reportHubNavigationFragment, args);
        AppRun.waitFor("the report hub", () -> true);
        Activity screen = main;
        assertNotNull(AppRun.screen(screen), main.findViewById(R.id.report_photos));
        main.findViewById(R.id.report_photos).performClick();
        AppRun.waitFor("the photo catalogue", () -> screen.findViewById(R.id.media_catalog_list) != null);
        System.out.println(AppRun.screen(screen));

        RecyclerView list = main.findViewById(R.id.media_catalog_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
