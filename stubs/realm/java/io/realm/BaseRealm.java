// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import android.os.Looper;

import io.realm.exceptions.RealmException;

import java.io.Closeable;

/** What Realm and DynamicRealm share: an instance bound to one thread over one store. */
public abstract class BaseRealm implements Closeable {
    final RealmStore store;
    final RealmConfiguration configuration;
    final Thread thread = Thread.currentThread();
    int references;
    private boolean closed;

    BaseRealm(RealmStore store, RealmConfiguration configuration) {
        this.store = store;
        this.configuration = configuration;
    }

    public void beginTransaction() {
        beginTransaction(true);
    }

    void beginTransaction(boolean checkUiThread) {
        checkIfValid();
        if (checkUiThread && !configuration.allowWritesOnUiThread && onUiThread()) {
            throw new RealmException("Running transactions on the UI thread has been disabled. It can be enabled by setting "
                    + "'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.");
        }
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancel();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return store.inTransaction();
    }

    /** Delivers this thread's pending change notifications now. */
    public void refresh() {
        checkIfValid();
        if (store.inTransaction()) {
            throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
        }
        store.deliver(thread);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    /** The schema version of the stored data. */
    public long getVersion() {
        return store.schemaVersion;
    }

    /** Frozen Realms are not offered by this stand-in. */
    public boolean isFrozen() {
        return false;
    }

    public RealmSchema getSchema() {
        checkIfValid();
        return new RealmSchema(this, false);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (closed || --references > 0) {
            return;
        }
        if (store.inTransaction()) {
            store.cancel();
        }
        closed = true;
        store.watches.removeIf(w -> w.realm == this);
        released();
    }

    /** Called once when the last reference of this instance is closed. */
    abstract void released();

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    void checkQueries() {
        if (!configuration.allowQueriesOnUiThread && onUiThread()) {
            throw new RealmException("Queries on the UI thread have been disabled. They can be enabled by setting "
                    + "'RealmConfiguration.Builder.allowQueriesOnUiThread(true)'.");
        }
    }

    static boolean onUiThread() {
        Looper main = Looper.getMainLooper();
        return main != null && main.getThread() == Thread.currentThread();
    }
}
