package com.fendavio.utils;

import android.content.Context;

import com.fendavio.realm.dbmodel.RealmMedia;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import io.realm.Realm;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteImageLoader extends BaseImageDownloader {
    private static final String SCHEME_DB = "realm";
    private static final String DB_URI_PREFIX = SCHEME_DB + "://";

    public ByteImageLoader(Context context) {
        super(context);
    }

    @Override
    protected InputStream getStreamFromOtherSource(String imageUri, Object extra) throws IOException {
        InputStream resultStream = null;
        if (imageUri.startsWith(DB_URI_PREFIX)) {
            String etag = imageUri.substring(DB_URI_PREFIX.length());
            // The bytes are wrapped before close because a managed Realm object can't be read
            // after its Realm is closed. If no record matches, the Realm is still closed and null
            // is returned.
            Realm realm = Realm.getDefaultInstance();
            RealmMedia value = realm.where(RealmMedia.class).equalTo("etag", etag).findFirst();
            if (value == null) {
                realm.close();
                return null;
            }
            final byte[] imageInBytes = value.getMediaFile();
            resultStream = new ByteArrayInputStream(imageInBytes);
            realm.close();
        } else {
            resultStream = super.getStreamFromOtherSource(imageUri, extra);
        }
        return resultStream;
    }
}
