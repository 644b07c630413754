package com.fendavio.infrastructure.persistence;

import android.content.Context;

import com.fendavio.app.BuildConfig;
import com.fendavio.dao.Update;
import com.fendavio.domain.Keys;
import com.fendavio.infrastructure.Preferences;

import unnamed.ApkFile;

/**
 * The installed build's version and type, and the pending (downloaded, not yet installed) update,
 * kept in the preferences as its APK file name.
 */
public class UpdateRepository {
    private final Context mContext;
    private final Preferences mPreferences;

    public UpdateRepository(Context context, Preferences preferences) {
        mContext = context;
        mPreferences = preferences;
    }

    public String currentVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public String currentBuildType() {
        return BuildConfig.BUILD_TYPE;
    }

    /**
     * The version and build type shown in the tech info, e.g. "1.18.88-release".
     */
    public String currentVersionBuildType() {
        return currentVersion() + "-" + currentBuildType();
    }

    public void set(Update update) {
        mPreferences.putString(Keys.PACKAGE_NAME, update.getPackageName());
    }

    /**
     * The same for an APK of the update server's listing (the sync's update check): its file name.
     */
    public void set(ApkFile apkFile) {
        mPreferences.putString(Keys.PACKAGE_NAME, apkFile.fileName);
    }

    /**
     * The pending update, or null when there is none.
     */
    public ApkFile get() {
        String packageName = mPreferences.getString(Keys.PACKAGE_NAME, null);
        return packageName == null ? null : new ApkFile(packageName);
    }

    public boolean exists() {
        return mPreferences.getString(Keys.PACKAGE_NAME, null) != null;
    }

    public void clear() {
        mPreferences.clear(Keys.PACKAGE_NAME);
    }
}
