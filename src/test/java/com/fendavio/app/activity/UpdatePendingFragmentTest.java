/*
 * Checks the app's update path against a local stub server whose data directory holds the offered
 * APK files. Each test writes candidate APKs into the server's updates folder. The sync, or a
 * direct update check through a TaggedHolder, then picks the newest matching release, and the test
 * reads the result back from the update service's repository. After each test the session ends,
 * the folder is emptied and finished WorkManager work is pruned, so nothing carries into the next
 * test.
 */
package com.fendavio.app.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;


import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.tasks.TaskStatus;
import com.fendavio.infrastructure.server.ProductionServerImpl;
import com.google.android.material.navigation.NavigationView;

import androidx.work.WorkManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import stubs.server.StubServer;
import unnamed.ApkFile;
import unnamed.SyncTask;
import unnamed.SyncTaskType;
import unnamed.TaggedHolder;
import unnamed.UpdateService;

/** App update: the sync's update check, the download with its md5 check, the update screen and its installer intent. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePendingFragmentTest {
    static StubServer server;
    /**
     * The stub server's updates folder: whatever APK files sit here are what the update check can
     * offer.
     */
    static Path updates;
    Activity main;

    @BeforeClass
    public static void startServer() throws Exception {
        Path dataDir = Files.createTempDirectory("stub-server");
        updates = Files.createDirectories(dataDir.resolve("updates"));
        server = StubServer.start(0, dataDir);
        // Port 0 is passed and the bound port is read back through port(). The server address
        // setting is pointed at the stub before any screen starts, so the app's requests go there.
        System.setProperty(ProductionServerImpl.ADDRESS_SETTING, "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void signOut() throws Exception {
        // A pending update overrides every drawer item, the logout too: the session ends as the logout item ends it.
        AppRun.endSession();
        // Files.list keeps the directory open until it is closed, hence the try. An APK left here
        // by one test would otherwise be offered again in the next.
        try (var files = Files.list(updates)) {
            for (Path p : files.toList()) Files.delete(p);
        }
        // WorkManager outlives a test: the finished sync, whose output found an update, would open
        // the update screen for the next test's sync screen.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).pruneWork().getResult().get();
    }

    private static UpdateService updateService() {
        return FendavioApplication.getInstance().getAppServices().updateService;
    }

    @Test
    public void theSyncDownloadsANewerReleaseAndTheNextStartOffersToInstallIt() throws Exception {
        // The name reads as app, build type and version. 9.9.9 is above the installed build, so
        // this file qualifies.
        byte[] apk = "the newer app".getBytes();
        Files.write(updates.resolve("sampleapp-release-9.9.9.apk"), apk);
        main = AppRun.mainScreen();
        // A start button means the sync screen came up and its sync downloads the update on its
        // own. The wait ends once the repository records the file.
        if (main.findViewById(R.id.start_work) != null) {
            AppRun.waitFor("the downloaded update", () -> updateService().updateRepository.exists());
        } else {
            // A store an earlier test checked in at opens the store select, not the sync: its update check runs alone.
            new TaggedHolder(new SyncTask(SyncTaskType.UPDATE_CHECK), 0).verifyUpdate();
        }
        // Byte equality with what was written shows the download arrived whole at the path the
        // service derives from the recorded file.
        File downloaded = new File(updateService().targetPath(updateService().updateRepository.get()));
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));

        // A pending update overrides the drawer's items.
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.techInfoFragment, 0);
        // Tapping any drawer item lands on the update screen instead, which is recognised by its
        // install button.
        AppRun.waitFor("the update screen", () -> main.findViewById(R.id.update_install) != null);

        main = AppRun.mainScreen();
        System.out.println(AppRun.screen(main));
        // The shown version and build type both come from the file name: "9.9.9" gets a leading v,
        // and "release" is shown as is.
        assertEquals("v9.9.9", ((TextView) main.findViewById(R.id.update_version)).getText().toString());
        assertEquals("release", ((TextView) main.findViewById(R.id.update_build_type)).getText().toString());
        main.findViewById(R.id.update_install).performClick();
        // Robolectric records the activities the app starts, and the install button's intent is
        // the next one in that queue.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through the app's FileProvider authority under its updates path,
        // not as a plain file path.
        assertEquals("content://com.fendavio.app.fileprovider/updates/sampleapp-release-9.9.9.apk", install.getData().toString());
    }

    @Test
    public void onlyAReleaseNewerThanTheInstalledOneIsTaken() throws Exception {
        main = AppRun.mainScreen();
        // The installed build is 1.18.88-release.
        for (String name : new String[]{"sampleapp-debug-9.0.0.apk", "sampleapp-releasecandidate-9.0.0.apk",
                "sampleapp-release-1.18.88.apk", "sampleapp-release-1.9.0.apk", "other-release-9.0.0.apk"}) {
            // Each name fails one rule against the installed 1.18.88-release: debug and
            // releasecandidate are not the release build type, 1.18.88 is equal rather than newer,
            // 1.9.0 is older because 9 < 18 in the second part, and other- carries another app's
            // name.
            Files.write(updates.resolve(name), name.getBytes());
        }
        SyncTask none = new SyncTask(SyncTaskType.UPDATE_CHECK);
        new TaggedHolder(none, 0).verifyUpdate();
        // A check that finds nothing still ends with OK status, with a null result.
        assertEquals(TaskStatus.OK, none.status);
        assertNull(none.result);

        // Versions compare by number: 1.100.0 is newer than 1.20.0.
        Files.write(updates.resolve("sampleapp-release-1.20.0.apk"), new byte[]{1});
        // Both files are newer than 1.18.88. In the second part 100 > 20, so 1.100.0 is taken,
        // where a text comparison would choose 1.20.0.
        Files.write(updates.resolve("sampleapp-release-1.100.0.apk"), new byte[]{2});
        SyncTask found = new SyncTask(SyncTaskType.UPDATE_CHECK);
        new TaggedHolder(found, 0).verifyUpdate();
        assertEquals(TaskStatus.OK, found.status);
        assertEquals(new ApkFile("sampleapp-release-1.100.0.apk"), found.result);
        // The chosen file is also recorded in the update service's repository, not only in the
        // task's result.
        assertEquals("sampleapp-release-1.100.0.apk", updateService().updateRepository.get().fileName);
    }
}
