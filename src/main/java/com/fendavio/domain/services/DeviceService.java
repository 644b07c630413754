/*
 * Answers questions about the device and the app's setup from Android system services and the
 * injected collaborators, and builds a one-text support summary. hasNetworkConnection and
 * getNetworkName read the active network the same way. getCameraApp feeds both
 * isDeviceHaveSystemCameraApp and the camera line of getTechInfo. updateServer flips the server
 * that getCurrentServer and the summary's first line report.
 */
package com.fendavio.domain.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import com.fendavio.domain.ServerType;
import com.fendavio.domain.ServerTypeMapper;
import com.fendavio.infrastructure.Database;
import com.fendavio.infrastructure.persistence.ServerRepository;
import com.fendavio.infrastructure.persistence.UpdateRepository;

import java.util.Locale;

import unnamed.ServerEntity;

/**
 * The device: its network state, camera app, server choice, local data and a text summary for
 * support.
 */
public class DeviceService {
    private final Context mContext;
    private final Database mDatabase;
    private final ServerRepository mServerRepository;
    private final UpdateRepository mUpdateRepository;
    private final UserService mUserService;
    private final ProtocolService mProtocolService;

    public DeviceService(Context context,
                         Database database,
                         ServerRepository serverRepository,
                         UpdateRepository updateRepository,
                         UserService userService,
                         ProtocolService protocolService) {
        mContext = context;
        mDatabase = database;
        mServerRepository = serverRepository;
        mUpdateRepository = updateRepository;
        mUserService = userService;
        mProtocolService = protocolService;
    }

    /**
     * True only for an active network that is connected; a missing ConnectivityManager or no
     * active network both count as offline.
     */
    public boolean hasNetworkConnection() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Deletes the locally stored routes, reports and attachments records.
     */
    public void removeData() {
        mDatabase.clearRealmDb();
    }

    public ServerEntity getCurrentServer() {
        return mServerRepository.getCurrent();
    }

    /**
     * Switches between the two selectable servers (debug and release), stores the choice and
     * returns it.
     */
    public ServerType updateServer() {
        // Only DEBUG leads to RELEASE and any other type leads to DEBUG, so starting from DEBUG or
        // RELEASE two calls in a row return to the start.
        ServerType next = getCurrentServer().getType() == ServerType.DEBUG ? ServerType.RELEASE : ServerType.DEBUG;
        mServerRepository.update(next);
        return next;
    }

    public boolean isDeviceHaveSystemCameraApp() {
        return getCameraApp() != null;
    }

    /**
     * The package of the first installed app that takes pictures (IMAGE_CAPTURE), or null on an
     * emulator, when the user chose the app's own camera, or when no such app is installed.
     */
    public String getCameraApp() {
        // Checked before the package scan, so on an emulator or with the app camera chosen no
        // installed app is queried.
        if (isEmulator() || mUserService.isUseAppCamera()) {
            return null;
        }
        PackageManager packageManager = mContext.getPackageManager();
        // One intent is reused: setPackage narrows it to each package in turn, and a non-null
        // resolveActivity means that package can capture images; the first match in the
        // PackageManager's listing order wins.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        for (ApplicationInfo app : packageManager.getInstalledApplications(PackageManager.GET_META_DATA)) {
            captureIntent.setPackage(app.packageName);
            if (captureIntent.resolveActivity(packageManager) != null) {
                return app.packageName;
            }
        }
        return null;
    }

    /**
     * Server, OS, build type, network, camera, device, database size and free/total disk space,
     * one item a line.
     */
    public String getTechInfo() {
        String serverType = new ServerTypeMapper(mContext).toLocString(getCurrentServer().getType());
        // Kept in a local because the format uses it twice, and each getCameraApp call scans the
        // installed apps.
        String camera = getCameraApp();
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Blocks times block size gives bytes, divided by 1048576 (1024 × 1024) into whole
        // megabytes, truncated; e.g. 2,000,000 free blocks of 4096 bytes give 8,192,000,000 bytes,
        // so 7812 mb.
        long freeMb = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / 1048576L;
        long totalMb = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 1048576L;
        // Locale.ENGLISH keeps the numbers in ASCII digits whatever the device language; a null
        // camera app prints as the literal Seafarer.
        return String.format(Locale.ENGLISH,
                "SRV: %s\nSYS: %s\nSDK: %d\nSeafarer: %s\nEmulator: %s\nNetwork: %s\nCamera: %s\nDevice: %s\nDB Size: %s mb\nDisk: %d/%d mb",
                serverType,
                Build.VERSION.RELEASE,
                Build.VERSION.SDK_INT,
                mUpdateRepository.currentVersionBuildType(),
                isEmulator(),
                getNetworkName(),
                camera == null ? "Seafarer" : camera,
                Build.BRAND + " " + Build.MODEL,
                mDatabase.getDbSize(),
                freeMb,
                totalMb);
    }

    /**
     * Mobile or WiFi for a connected network of that type; empty when offline or on any other
     * network type.
     */
    private String getNetworkName() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "";
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "Mobile";
        }
        return networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "WiFi" : "";
    }

    private static boolean isEmulator() {
        // Lower-cased with Locale.ROOT so the substring tests do not depend on the device
        // language; the fingerprint and brand tests stay case-sensitive.
        String model = Build.MODEL.toLowerCase(Locale.ROOT);
        String fingerprint = Build.FINGERPRINT;
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk") || model.contains("emulator") || model.contains("android sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}
