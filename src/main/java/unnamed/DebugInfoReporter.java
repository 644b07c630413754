/*
 * Builds a plain-text diagnostics report covering server type, OS, build, Play Services, emulator
 * status, network, camera app, device, database size, disk space and offline model versions.
 * buildDebugInfo collects each value from the platform and the injected repositories and formats
 * the first lines in one String.format call. It then appends the contract model versions it finds
 * under the app's files directory. isEmulator and findCameraAppPackage supply the emulator and
 * camera lines, and the camera lookup also depends on the active user held by SessionManager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.util.Pair;

import com.fendavio.app.R;
import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.persistence.ServerRepository;
import com.fendavio.infrastructure.persistence.UpdateRepository;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.text.StringsKt;

public final class DebugInfoReporter {
    public final Context context;
    public final Database database;
    public final ServerRepository serverRepository;
    public final UpdateRepository updateRepository;
    public final SessionManager userState;

    public DebugInfoReporter(Context context, Database database, ServerRepository serverRepository, UpdateRepository updateRepository, SessionManager userState) {
        this.context = context;
        this.database = database;
        this.serverRepository = serverRepository;
        this.updateRepository = updateRepository;
        this.userState = userState;
    }

    /**
     * A heuristic that matches any of several build properties. Only the model is lowercased, so
     * the fingerprint, brand, device and product checks are case-sensitive.
     */
    public static boolean isEmulator() {
        String lowerCase = Build.MODEL.toLowerCase();
        String fingerprint = Build.FINGERPRINT;
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") || lowerCase.contains("google_sdk") || lowerCase.contains("emulator") || lowerCase.contains("android sdk") || lowerCase.contains("genymotion") || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * Returns null on an emulator, when no active user exists, when the user uses the app's own
     * camera, or when no package matches. Otherwise it returns the first match in the order that
     * getInstalledApplications gives.
     */
    public final String findCameraAppPackage() {
        if (isEmulator()) {
            return null;
        }
        com.fendavio.app.room.User activeUser = this.userState.getActiveUser();
        if (activeUser == null) {
            Log.e("DebugInfoReporter", "Required active user is missing in Room!");
            return null;
        }
        // A user on the app's own camera uses no camera app.
        if (activeUser.getUseAppCamera()) {
            return null;
        }
        PackageManager packageManager = this.context.getPackageManager();
        // Updated system apps and system apps (flags 128 and 1) that handle IMAGE_CAPTURE.
        return packageManager.getInstalledApplications(8192).stream()
                .filter(info -> (info.flags & 128) != 0 || (info.flags & 1) != 0)
                .filter(info -> !packageManager.queryIntentActivities(new Intent("android.media.action.IMAGE_CAPTURE").setPackage(info.packageName), 0).isEmpty())
                .findFirst().map(info -> info.packageName).orElse(null);
    }

    public final String buildDebugInfo() {
        int serverTypeRes;
        UpdateRepository updateRepository = this.updateRepository;
        ServerRepository serverRepository = this.serverRepository;
        Context context = this.context;
        StringBuilder sb = new StringBuilder();
        // Ordinal 1 maps to debug and 2 maps to release; any other ordinal, including 0, is
        // reported as unknown.
        int ordinal = serverRepository.getCurrent().server.getServerType().ordinal();
        if (ordinal == 1) {
            serverTypeRes = R.string.server_type_debug;
        } else if (ordinal != 2) {
            serverTypeRes = R.string.server_type_unknown;
        } else {
            serverTypeRes = R.string.server_type_release;
        }
        String serverType = context.getString(serverTypeRes);
        boolean isWifi = false;
        // Only status 0 (success) is reported as "yes".
        int playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        String playServicesAvailable = "no";
        if (playServicesStatus == 0) {
            playServicesAvailable = "yes";
        }
        Boolean isEmulator = isEmulator();
        String device = Build.BRAND + " " + Build.MODEL;
        // A null camera package is replaced by a fixed label, so the Camera line is never empty.
        String cameraPackage = Optional.ofNullable(findCameraAppPackage()).orElse("Seafarer");
        String buildType = updateRepository.currentVersionBuildType();
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        // Type 1 is Wi-Fi and type 0 is mobile. The Network line is "Mobile" or "WiFi" for a
        // connected network of those types, and an empty string otherwise.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 1) {
            isWifi = true;
        }
        NetworkInfo activeNetworkAgain = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        String network = activeNetworkAgain != null && activeNetworkAgain.isConnected() && activeNetworkAgain.getType() == 0 ? "Mobile" : isWifi ? "WiFi" : "";
        Object[] formatArgs = new Object[12];
        formatArgs[0] = serverType;
        // Free and total space are measured on the data partition and converted to MB with
        // truncating division. For example, 1,000,000 free blocks of 4096 bytes is 4,096,000,000
        // bytes, which gives 3906 MB.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        long availableBytes = statFs.getAvailableBlocksLong() * blockSize;
        long blockSizeAgain = statFs.getBlockSizeLong();
        long totalMb = statFs.getBlockCountLong() * blockSizeAgain / 1048576L;
        long freeMb = availableBytes / 1048576L;
        Pair pair = new Pair<>(freeMb, totalMb);
        formatArgs[1] = Build.VERSION.RELEASE;
        formatArgs[2] = Build.VERSION.SDK_INT;
        String dbSize = this.database.getDbSize();
        formatArgs[3] = buildType;
        formatArgs[4] = playServicesAvailable;
        formatArgs[5] = isEmulator;
        formatArgs[6] = network;
        formatArgs[7] = cameraPackage;
        formatArgs[8] = device;
        formatArgs[9] = dbSize;
        formatArgs[10] = pair.first;
        formatArgs[11] = pair.second;

        // The twelve placeholders take formatArgs in index order, and the last two fill
        // "free/total" on the Disk line.
        StringBuilder report = sb.append(String.format("SRV: %s\nSYS: %s\nSDK: %s\nSeafarer: %s\nGooglePlayServices: %s\nEmulator: %s\nNetwork: %s\nCamera: %s\nDevice: %s\nDB Size: %s mb\nDisk: %s/%s mb", formatArgs));
        report.append("\nAI Models: ");
        Set set = MobileModelStore.REQUIRED_MODEL_FILES;
        File[] listFiles = new File(context.getFilesDir(), "offline_sku_models/contracts").listFiles();
        // A missing or unreadable models directory gives a null array, which becomes empty so the
        // list reads "none".
        if (listFiles == null) {
            listFiles = new File[0];
        }
        // Each contract directory's active model version, in contract order.
        String models = Arrays.stream(listFiles)
                .filter(File::isDirectory)
                .map(dir -> {
                    // Directories whose names do not parse as a long are dropped, as are those
                    // whose active contract loads as null.
                    Long contractId = StringsKt.toLongOrNull(dir.getName());
                    return contractId != null ? MobileModelStore.loadActiveContract(context, contractId) : null;
                })
                .filter(Objects::nonNull)
                .sorted(Comparator.comparingLong(contract -> contract.contractId))
                .map(contract -> contract.contractId + " v" + contract.version)
                .collect(Collectors.joining("; "));
        if (models.length() == 0) {
            models = "none";
        }
        report.append(models);
        return report.toString();
    }
}
