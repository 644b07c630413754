/*
 * Opens the app's Realm store. Construction removes the legacy database file, initializes Realm,
 * installs a default configuration with a schema version and Migration, and keeps one instance
 * opened on the constructing thread. Other callers open their own instances through
 * getRealmInstance, clearRealmDb empties the four model tables, and getDbSize reports the size of
 * the default file.
 */
package com.fendavio.infrastructure;

import android.content.Context;

import com.fendavio.realm.Migration;
import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.realm.dbmodel.Geolocation;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.Store;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.util.Locale;

public class Database {

    private static final String LEGACY_GREENDAO_DB_NAME = "fendavio-release.db";
    /**
     * Opened in the constructor and never closed here. A Realm instance is bound to the thread
     * that opened it.
     */
    private final Realm mRealm;

    public Database(Context context) {

        // This runs on every construction; deleting a database that does not exist only returns
        // false.
        context.deleteDatabase(LEGACY_GREENDAO_DB_NAME);

        Realm.init(context);

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.schemaVersion(99L);
        builder.name("realm");
        builder.allowWritesOnUiThread(true);
        builder.allowQueriesOnUiThread(true);
        builder.migration(new Migration());
        RealmConfiguration configuration = builder.build();
        // Install as the default configuration
        Realm.setDefaultConfiguration(configuration);

        mRealm = getRealmInstance();
    }

    public void clearRealmDb() {
        try (Realm realm = getRealmInstance()) {
            // Wipe all model tables, then compact the file
            realm.executeTransaction(transactionRealm -> {
                transactionRealm.delete(Attachment.class);
                transactionRealm.delete(Geolocation.class);
                transactionRealm.delete(Report.class);
                transactionRealm.delete(Store.class);
            });

            Realm.compactRealm(realm.getConfiguration());
        }
    }

    public String getDbSize() {
        // The file length in bytes is divided by 1024 twice to give mebibytes with two decimals
        // and grouping, so 5,767,168 bytes gives "5.50".
        return String.format(Locale.ENGLISH, "%,.2f", (new File(Realm.getDefaultConfiguration().getPath())).length() / 1024d / 1024d);
    }

    public Realm getMainThreadRealm() {
        return mRealm;
    }

    public Realm getRealmInstance() {
        // Each call returns a reference-counted instance that the caller must close, as
        // clearRealmDb does with try-with-resources.
        return Realm.getDefaultInstance();
    }
}
