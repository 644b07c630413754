/*
 * Finds the hosting activity's PermissionProvider, and grants or revokes read/write URI
 * permissions for the apps that can handle an intent. revokeRW withdraws both flags for that URI
 * from every package at once, undoing grantRW.
 */
package com.fendavio.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fendavio.app.PermissionProvider;

import java.util.List;

public class PermissionUtils {

    public static PermissionProvider getPermissionProvider(Fragment f) {
        FragmentActivity a = f.getActivity();
        // A fragment that is not attached has a null getActivity. That fails the instanceof check
        // and throws, just like an activity that does not implement the interface.
        PermissionProvider pp = (a instanceof PermissionProvider ) ? (PermissionProvider)a : null;
        if (pp == null) {
            throw new RuntimeException("Cannot get Permission Provider");
        }
        return pp;
    }

    public static PermissionProvider getPermissionProvider(Activity a) {
        PermissionProvider pp = (a instanceof PermissionProvider ) ? (PermissionProvider)a : null;
        if (pp == null) {
            throw new RuntimeException("Cannot get Permission Provider");
        }
        return pp;
    }

    // Grants read/write access to the uri for every activity that can handle the intent
    public static void grantRW(Context context, Intent intent, Uri uri) {
        List<ResolveInfo> resInfoList =
                context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Only activities matched with MATCH_DEFAULT_ONLY are granted, so the grant has to happen
        // before the intent is started. With no match, nothing is granted.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }

    public static void revokeRW(Context context, Uri uri) {
        context.revokeUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
