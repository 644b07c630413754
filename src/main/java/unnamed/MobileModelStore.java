/*
 * Installs, checks and removes per-contract offline model bundles under the app's files directory.
 * installBundle checks a downloaded zip against its descriptor's size and SHA-256, then unpacks it
 * into a temporary folder. There it validates metadata and file hashes, test-loads both ONNX
 * models and renames the folder into a version folder. It then writes active.json through a
 * temp-file rename and deletes every other version. loadActiveContract and isInstalled read
 * active.json back and rerun validateContract, returning null or false instead of throwing. The
 * layout is offline_sku_models/contracts/<contractId>/<version>/, with active.json beside the
 * version folders.
 */
package unnamed;

import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtSession;

import android.content.Context;
import android.system.Os;

import com.fendavio.infrastructure.protocol.MobileModelDescriptor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.fendavio.utils.errors.ChecksumException;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MobileModelStore {
    /**
     * The exact file set a bundle must contain; validateContract also uses it to limit which
     * assets the metadata may name.
     */
    public static final Set REQUIRED_MODEL_FILES = new LinkedHashSet(Arrays.asList(new String[]{"detector.onnx", "sku_classifier.onnx", "metadata.json"}));

    /**
     * Returns null instead of throwing in these cases: active.json is missing or malformed, it
     * names another contract, its version is not positive, or its version folder fails validation.
     * Only sizes are checked here, not hashes.
     */
    public static InstalledContract loadActiveContract(Context context, long contractId) {
        File root = new File(new File(context.getFilesDir(), "offline_sku_models/contracts"), String.valueOf(contractId));
        File file = new File(root, "active.json");
        if (!file.isFile()) {
            return null;
        }
        Object result;
        try {
            JSONObject json = new JSONObject(FilesKt.readText(file, Charsets.UTF_8));
            long storedContractId = json.getLong("contractId");
            long version = json.getLong("version");
            String sha256 = json.getString("sha256");
            if (storedContractId != contractId || version <= 0L) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            File versionDir = new File(root, String.valueOf(version));
            validateContract(versionDir, contractId, false);
            result = new InstalledContract(contractId, version, sha256, versionDir);
        } catch (Throwable th) {
            result = th;
        }
        // Any Throwable caught above, errors included, becomes a null result.
        return (InstalledContract) (!(result instanceof Throwable) ? result : null);
    }

    /**
     * Extracts the three required files flat into targetDir, overwriting files of the same name.
     */
    public static void unzipModelBundle(File bundle, File targetDir) throws IOException {
        try {
            ZipFile archive = new ZipFile(bundle);
            try {
                Enumeration<? extends ZipEntry> entries = archive.entries();
                // Directory entries are skipped. Names are kept as a list as well as a set. The
                // list size reveals entries that appear twice.
                List names = Collections.list(entries).stream().filter(entry -> !entry.isDirectory()).map(ZipEntry::getName).collect(Collectors.toList());
                // Example: entries detector.onnx, detector.onnx, sku_classifier.onnx and
                // metadata.json give a set equal to the required set but a list of four, so the
                // bundle is rejected.
                Set nameSet = new LinkedHashSet(names);
                Set required = MobileModelStore.REQUIRED_MODEL_FILES;
                // The bundle must hold exactly the required files, each once
                if (!nameSet.equals(required) || names.size() != required.size()) {
                    throw new IllegalArgumentException("Unexpected mobile model bundle contents");
                }
                Iterator iterator = required.iterator();
                while (iterator.hasNext()) {
                    String fileName = (String) iterator.next();
                    // Only the three fixed names are ever written, so no entry name picks its own
                    // output path.
                    ZipEntry entry = archive.getEntry(fileName);
                    if (entry == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // getSize is the declared uncompressed size and is -1 when unknown, which
                    // fails; each file must be 1 to 536870912 bytes (512 MiB) inclusive.
                    long total = entry.getSize();
                    if (1L > total || total >= 536870913L) {
                        throw new IllegalArgumentException(("Invalid mobile model file size: " + fileName).toString());
                    }
                    InputStream input = archive.getInputStream(entry);
                    try {
                        BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(new File(targetDir, fileName)), 8192);
                        try {
                            ByteStreamsKt.copyTo(input, output, 8192);
                        } catch (Throwable th) {
                            // closeFinally closes the stream while keeping the original exception
                            // as the primary one, which is then rethrown.
                            CloseableKt.closeFinally(output, th);
                            throw th;
                        }
                        output.close();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(input, th);
                        throw th;
                    }
                    input.close();
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(archive, th);
                throw th;
            }
            archive.close();
        } catch (Throwable th) {
            // Checked exceptions such as IOException leave through sneakyThrow unchanged.
            throw sneakyThrow(th);
        }
    }

    /**
     * Failures at any step propagate unchanged. A failure before the active.json rename leaves the
     * previous active pointer and version in place.
     */
    public static void installBundle(Context app, MobileModelDescriptor descriptor, File bundle) {
        try {
            // The version must be positive, because loadActiveContract rejects zero or negative
            // versions.
            if (!(descriptor.getVersion() > 0L)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The length check short-circuits, so the hash is computed only when the size already
            // matches. The descriptor hash is lower-cased because sha256Hex yields lower case.
            if (bundle.length() != descriptor.getBytes() || !sha256Hex(bundle).equals(descriptor.getSha256().toLowerCase(Locale.ROOT))) {
                throw new ChecksumException("Mobile model bundle checksum mismatch");
            }
            File root = new File(new File(app.getFilesDir(), "offline_sku_models/contracts"), String.valueOf(descriptor.getContractId()));
            // An existing directory is kept; if it is missing and cannot be created, the install
            // aborts.
            if (!root.isDirectory() && !root.mkdirs()) {
                throw new IllegalStateException("Cannot create contract model directory");
            }
            File target = new File(root, String.valueOf(descriptor.getVersion()));
            // An existing install of this version that no longer validates is discarded
            if (target.isDirectory()) {
                Object result;
                try {
                    // The folder is revalidated with hashes. If it fails, it is deleted and
                    // rebuilt from the bundle; if it passes, it is reused without unpacking.
                    validateContract(target, descriptor.getContractId(), true);
                    result = kotlin.Unit.INSTANCE;
                } catch (Throwable th) {
                    result = th;
                }
                if (result instanceof Throwable) {
                    FilesKt.deleteRecursively(target);
                }
            }
            // A plain file at the version path is removed so the rename below can create a
            // directory there.
            if (target.exists() && !target.isDirectory()) {
                target.delete();
            }
            // Unpack into a temporary directory, validate it and move it into place
            if (!target.isDirectory()) {
                // The name does not parse as a number, so the stale-version sweep below removes
                // any leftover temp folder. The UUID gives each attempt its own folder.
                File temporaryTarget = new File(root, "." + descriptor.getVersion() + "." + UUID.randomUUID() + ".tmp");
                if (!temporaryTarget.mkdirs()) {
                    throw new IllegalStateException("Cannot create temporary model directory");
                }
                try {
                    unzipModelBundle(bundle, temporaryTarget);
                    validateContract(temporaryTarget, descriptor.getContractId(), true);
                    verifySessions(temporaryTarget);
                    // Os.rename moves the whole folder in one step, so the version folder only
                    // appears once it is fully validated. After a successful rename, the finally
                    // block finds nothing left to delete.
                    Os.rename(temporaryTarget.getAbsolutePath(), target.getAbsolutePath());
                } finally {
                    FilesKt.deleteRecursively(temporaryTarget);
                }
            }
            // Records the contract, version, lower-cased hash and install time in epoch
            // milliseconds, under pointer schema 1.
            JSONObject activeJson = new JSONObject().put("schemaVersion", 1)
                    .put("contractId", descriptor.getContractId()).put("version", descriptor.getVersion())
                    .put("sha256", descriptor.getSha256().toLowerCase(Locale.ROOT)).put("installedAt", System.currentTimeMillis());
            // The pointer goes to a temp file that is then renamed over active.json, so readers
            // see either the old pointer or the complete new one.
            File activeTemporary = new File(root, ".active.json." + UUID.randomUUID() + ".tmp");
            String text = activeJson.toString(2);
            Charset charset = Charsets.UTF_8;
            FileOutputStream output = new FileOutputStream(activeTemporary);
            try {
                output.write(text.getBytes(charset));
            } catch (Throwable th) {
                CloseableKt.closeFinally(output, th);
                throw th;
            }
            output.close();
            Os.rename(activeTemporary.getAbsolutePath(), new File(root, "active.json").getAbsolutePath());
            // Reading the pointer back confirms that it parses and that its folder validates
            // before older versions are deleted.
            InstalledContract installed = loadActiveContract(app, descriptor.getContractId());
            if (installed == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Remove every other version directory of this contract
            File[] files = root.listFiles();
            if (files == null) {
                files = new File[0];
            }
            ArrayList<File> staleVersions = new ArrayList<>();
            // Every directory whose name does not parse to the new version is removed, including
            // leftover .tmp folders; plain files such as active.json stay. Example: with folders
            // 2, 3 and .3.x.tmp and new version 3, folders 2 and .3.x.tmp go.
            for (File file : files) {
                if (file.isDirectory()) {
                    String name = file.getName();
                    Long parsedVersion = StringsKt.toLongOrNull(name);
                    long version = descriptor.getVersion();
                    if (parsedVersion == null || parsedVersion.longValue() != version) {
                        staleVersions.add(file);
                    }
                }
            }
            for (File old : staleVersions) {
                FilesKt.deleteRecursively(old);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * True only when active.json names this exact version and hash, compared case-insensitively,
     * and the folder still validates with full hash checks, which reads every model file.
     */
    public static boolean isInstalled(Context app, MobileModelDescriptor descriptor) {
        InstalledContract installed = loadActiveContract(app, descriptor.getContractId());
        if (installed == null || installed.version != descriptor.getVersion() || !installed.sha256.equalsIgnoreCase(descriptor.getSha256())) {
            return false;
        }
        Object result;
        try {
            validateContract(installed.directory, descriptor.getContractId(), true);
            result = kotlin.Unit.INSTANCE;
        } catch (Throwable th) {
            result = th;
        }
        return !(result instanceof Throwable);
    }

    /**
     * Deletes the contract's whole folder, then every cached download whose name starts with the
     * id and an underscore. For contract 42, a file named 42_bundle.zip goes, but one named
     * 420_x.zip stays.
     */
    public static void removeContract(Context app, long contractId) {
        FilesKt.deleteRecursively(new File(new File(app.getFilesDir(), "offline_sku_models/contracts"), String.valueOf(contractId)));
        // listFiles gives null when the downloads folder is missing, which is treated as empty.
        File[] files = new File(app.getCacheDir(), "offline_sku_model_downloads").listFiles();
        if (files == null) {
            files = new File[0];
        }
        ArrayList<File> downloads = new ArrayList<>();
        for (File file : files) {
            if (file.isFile()) {
                String name = file.getName();
                if (StringsKt.startsWith(name, contractId + "_", false)) {
                    downloads.add(file);
                }
            }
        }
        for (File download : downloads) {
            download.delete();
        }
    }

    /**
     * Streams the file in 8 KiB blocks, so large models are hashed without being loaded whole.
     */
    public static String sha256Hex(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            BufferedInputStream stream = new BufferedInputStream(new FileInputStream(file), 8192);
            try {
                byte[] buffer = new byte[8192];
                while (true) {
                    int bytesRead = stream.read(buffer);
                    if (bytesRead < 0) {
                        break;
                    }
                    digest.update(buffer, 0, bytesRead);
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(stream, th);
                throw th;
            }
            stream.close();
            byte[] bytes = digest.digest();
            // Two lower-case hex digits per byte.
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Checks a version folder against its metadata.json: the contract id must match and the schema
     * must be 1. For both the detector and the classifier, the metadata must name a model file
     * from the required set, and that file must exist with the recorded byte count. When
     * verifyHashes is set, each file's SHA-256 must also match, compared case-insensitively. A
     * missing metadata file or key throws.
     */
    public static void validateContract(File contractRoot, long contractId, boolean verifyHashes) throws IOException, JSONException {
        if (!contractRoot.isDirectory()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        File metadataFile = new File(contractRoot, "metadata.json");
        JSONObject metadata = new JSONObject(FilesKt.readText(metadataFile, Charsets.UTF_8));
        if (metadata.getLong("contractId") != contractId) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (metadata.getInt("schemaVersion") != 1) {
            throw new IllegalArgumentException("Unsupported mobile model metadata schema");
        }
        List<String> componentNames = Arrays.asList(new String[]{"detector", "classifier"});
        for (String component : componentNames) {
            JSONObject bundleComponent = metadata.getJSONObject(component);
            String assetName = bundleComponent.getString("asset");
            // metadata.json itself is in the required set, so it is excluded explicitly; only the
            // two .onnx files qualify.
            if (!MobileModelStore.REQUIRED_MODEL_FILES.contains(assetName) || Objects.equals(assetName, "metadata.json")) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            File asset = new File(contractRoot, assetName);
            if (!asset.isFile() || asset.length() != bundleComponent.getLong("bytes")) {
                throw new IllegalArgumentException("Failed requirement.");
            } else if (verifyHashes && !sha256Hex(asset).equalsIgnoreCase(bundleComponent.getString("sha256"))) {
                throw new ChecksumException("Mobile model file checksum mismatch: " + assetName);
            }
        }
    }

    /**
     * Opens an ONNX Runtime session on each model file and closes it at once. A model that cannot
     * load throws here, which stops the install before the rename.
     */
    public static void verifySessions(File contractRoot) {
        try {
            OrtEnvironment environment = OrtEnvironment.getEnvironment();
            for (String asset : Arrays.asList(new String[]{"detector.onnx", "sku_classifier.onnx"})) {
                // The options are closed after each model, whether or not session creation
                // succeeded.
                OrtSession.SessionOptions options = new OrtSession.SessionOptions();
                try {
                    // The session is only opened to prove the model loads, then closed again
                    kotlin.jdk7.AutoCloseableKt.closeFinally(environment.createSession(new File(contractRoot, asset).getAbsolutePath(), options), null);
                } catch (Throwable th) {
                    kotlin.jdk7.AutoCloseableKt.closeFinally(options, th);
                    throw th;
                }
                kotlin.jdk7.AutoCloseableKt.closeFinally(options, null);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
