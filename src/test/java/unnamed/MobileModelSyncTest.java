package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.infrastructure.protocol.MobileModelDescriptor;
import com.fendavio.infrastructure.protocol.MobileModelManifestRequest;
import com.fendavio.infrastructure.protocol.ProtocolConnection;
import com.fendavio.utils.errors.ChecksumException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MobileModelSyncTest {
    static StubServer server;
    static Path dataDir;

    /** The stub server with the SKU model bundles that stubs/models/make_models.py writes (Debian's python3-onnx). */
    @BeforeClass
    public static void startServer() throws Exception {
        dataDir = Files.createTempDirectory("stub-server");
        server = AppRun.startServerWithModels(dataDir);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aBundleResumesFromItsPartFileAndInstallsOnlyWithTheManifestsHash() throws Exception {
        // Signed in as the login screen signs in, but with no main screen, whose sync would install these models meanwhile.
        FendavioApplication app = FendavioApplication.getInstance();
        app.getAppServices().sessionManager.login("ivanov", "ivanov123").blockingGet();
        ProtocolConnection api = app.getAppServices().serverClient.getApi();
        MobileModelDescriptor model = api.mobileModelManifest(new MobileModelManifestRequest(List.of(11L))).execute()
                .body().getModels().get(0);
        byte[] bundle = Files.readAllBytes(dataDir.resolve("models/11-" + model.getVersion() + ".zip"));
        File downloads = new File(app.getCacheDir(), "offline_sku_model_downloads");
        downloads.mkdirs();
        File part = new File(downloads, "11_" + model.getVersion() + "_" + model.getSha256().substring(0, 12) + ".zip.part");

        // The bundle's first half on disk: only the rest is asked for (Range) and appended.
        Files.write(part.toPath(), Arrays.copyOf(bundle, bundle.length / 2));
        assertArrayEquals(bundle, Files.readAllBytes(MobileModelSync.downloadVerifiedBundle(api, model).toPath()));

        // Other bytes on disk: the appended rest doesn't hash to the manifest's sha256, and the part file goes.
        Files.write(part.toPath(), new byte[bundle.length / 2]);
        assertThrows(ChecksumException.class, () -> MobileModelSync.downloadVerifiedBundle(api, model));
        assertFalse(part.exists());

        // A bundle installs only against its own hash; then it is the contract's active version.
        File verified = MobileModelSync.downloadVerifiedBundle(api, model);
        MobileModelDescriptor otherHash = new MobileModelDescriptor(model.getSchemaVersion(), model.getContractId(),
                model.getContractTag(), model.getVersion(), model.getBytes(), "0".repeat(64), model.getPublishedAt(),
                model.getDownloadPath());
        assertThrows(ChecksumException.class, () -> MobileModelStore.installBundle(app, otherHash, verified));
        assertFalse(MobileModelStore.isInstalled(app, model));
        MobileModelStore.installBundle(app, model, verified);
        assertTrue(MobileModelStore.isInstalled(app, model));
        assertEquals(model.getVersion(), MobileModelStore.loadActiveContract(app, 11).version);
    }
}
