package com.fendavio.app.nextgen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.slider.Slider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.StubServer;
import unnamed.SessionManager;

/** Tech info: the drawer's item, the report it shows and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class TechInfoFragmentTest {
    static StubServer server;
    Activity main;

    /** The stub server with the SKU model bundles stubs/models/make_models.py writes, which the start's sync installs. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServerWithModels(Files.createTempDirectory("stub-server"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void signOut() throws InterruptedException {
        AppRun.signOut(main);
    }

    /** Signs in and opens the drawer's tech info. */
    private TextView openTechInfo() throws Exception {
        main = AppRun.mainScreen();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.techInfoFragment, 0);
        AppRun.waitFor("the tech info", () -> main.findViewById(R.id.tech_info) != null);
        return main.findViewById(R.id.tech_info);
    }

    @Test
    public void theDrawersTechInfoShowsTheServerVersionUserAndInstalledModels() throws Exception {
        String info = openTechInfo().getText().toString();
        System.out.println(AppRun.screen(main));
        assertTrue(info, info.startsWith("SRV: Рабочий\n"));
        assertTrue(info, info.contains("\nSeafarer: 1.18.88-release\n"));
        assertTrue(info, info.contains("\nLogin: ivanov\n"));
        assertTrue(info, info.contains("\nAI Models: 11 v1; 12 v1\n"));
        assertTrue(info, info.contains("\nRealm Count: Global: "));
    }

    @Test
    public void itsButtonsKeepTheCameraChoiceSaveTheDatabaseAndKeepTheScaleStep() throws Exception {
        openTechInfo();
        SessionManager session = FendavioApplication.getInstance().getAppServices().sessionManager;
        CheckBox camera = main.findViewById(R.id.use_app_camera);
        assertFalse(camera.isChecked());
        camera.performClick();
        AppRun.waitFor("the camera choice", () -> session.getActiveUser().getUseAppCamera());

        main.findViewById(R.id.save_db).performClick();
        AppRun.waitFor("the save's toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // The Room database's file is copied where support fetches it, and the toast names the folder.
        // (Room's database outlives a test: opened by an earlier test, its file lies in that test's folder.)
        String name = session.appDatabase.getOpenHelper().getDatabaseName();
        File saved = main.getExternalFilesDir("db");
        if (main.getDatabasePath(name).isFile()) {
            assertEquals(main.getString(R.string.tech_info_db_saved, saved.getPath()), ShadowToast.getTextOfLatestToast());
            assertTrue(new File(saved, name).isFile());
        } else {
            assertEquals(main.getString(R.string.tech_info_db_save_failed), ShadowToast.getTextOfLatestToast());
        }

        // The scale step is stored with the Room user (which keeps the camera choice) and the screen is laid out anew.
        ((Slider) main.findViewById(R.id.dpi_slider)).setValue(2f);
        main.findViewById(R.id.apply_dpi).performClick();
        AppRun.waitFor("the scale step", () -> session.getActiveUser().getDpiScaleStep() == 2f);
        assertTrue(session.getActiveUser().getUseAppCamera());
        AppRun.waitFor("the recreated screen", () -> main.isDestroyed());
    }
}
