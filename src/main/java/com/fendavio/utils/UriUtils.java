/*
 * Android Uri helpers: one drops the last path segment of a Uri, the other exposes a local file
 * through a fixed FileProvider authority.
 */
package com.fendavio.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class UriUtils {

    public static Uri stripLastSegment(final Uri inputUri) {
        if (null == inputUri) {
            return null;
        }

        final var uriStr = inputUri.toString();
        final var lastSlashIndex = uriStr.lastIndexOf('/');
        return lastSlashIndex != -1 ? Uri.parse(uriStr.substring(0, lastSlashIndex)) : null;
    }

    public static Uri FilePathToUri(final Context context, final String filePath) {
        return FileProvider.getUriForFile(context, "com.fendavio.app.fileprovider", new File(filePath));
    }

}
