// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm.internal;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.Closeable;

/**
 * A handle on the store of a configuration, as Realm.compactRealm uses it. The app calls
 * getInstance(config, VersionID.LIVE).compact() and close().
 */
public final class OsSharedRealm implements Closeable {
    private final RealmConfiguration configuration;
    private boolean closed;

    private OsSharedRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Version of the data a handle reads; only the live (newest) version exists here. */
    public static final class VersionID {
        public static final VersionID LIVE = new VersionID();

        private VersionID() {
        }
    }

    public static OsSharedRealm getInstance(RealmConfiguration config, VersionID version) {
        if (config == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new OsSharedRealm(config);
    }

    /** Trims the store's memory (Realm.compactRealm). */
    public boolean compact() {
        if (closed) {
            throw new IllegalStateException("This OsSharedRealm is closed.");
        }
        return Realm.compactRealm(configuration);
    }

    @Override
    public void close() {
        closed = true;
    }
}
