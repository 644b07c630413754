// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A thread-bound instance over the in-memory store of a configuration. getInstance returns the
 * same instance again on the same thread and counts references; close releases one.
 */
public final class Realm extends BaseRealm {
    private static final ThreadLocal<Map<RealmStore, Realm>> LOCAL = ThreadLocal.withInitial(HashMap::new);
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private Realm(RealmStore store, RealmConfiguration configuration) {
        super(store, configuration);
    }

    /** A transaction body. */
    public interface Transaction {
        void execute(Realm realm);

        /** Called after the transaction committed. */
        interface OnSuccess {
            void onSuccess();
        }

        /** Called with the failure after the transaction was cancelled. */
        interface OnError {
            void onError(Throwable error);
        }
    }

    // ---- instances ------------------------------------------------------------------------

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // One application runs in a process; a new one (each Robolectric test starts its own) gets
        // its own files directory, so its Realm files start empty.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (applicationContext != app) {
            applicationContext = app;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    /** Directory for configuration paths: the app's files directory once init ran. */
    static synchronized File filesDir() {
        // Before Realm.init this falls back to the JVM's temp directory, whereas the real Realm
        // refuses to build a RealmConfiguration until init has run.
        File dir = applicationContext == null ? null : applicationContext.getFilesDir();
        return dir != null ? dir : new File(System.getProperty("java.io.tmpdir"));
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        RealmStore store = RealmStore.open(configuration);
        Map<RealmStore, Realm> local = LOCAL.get();
        Realm realm = local.get(store);
        if (realm == null) {
            realm = new Realm(store, configuration);
            local.put(store, realm);
            store.openInstances.incrementAndGet();
        }
        realm.references++;
        return realm;
    }

    /** The open instance of this thread for a store, or null. */
    static Realm local(RealmStore store) {
        return LOCAL.get().get(store);
    }

    @Override
    void released() {
        LOCAL.get().remove(store);
        store.openInstances.decrementAndGet();
        store.released();
    }

    /** Number of threads that hold an open instance of the configuration. */
    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        RealmStore store = RealmStore.find(configuration);
        return store == null ? 0 : store.openInstances.get();
    }

    /** Number of open references to the configuration's instance on this thread. */
    public static int getLocalInstanceCount(RealmConfiguration configuration) {
        RealmStore store = RealmStore.find(configuration);
        Realm realm = store == null ? null : LOCAL.get().get(store);
        return realm == null || realm.isClosed() ? 0 : realm.references;
    }

    /** Trims the store's memory; there is no file to rewrite. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        // Success is reported even when no store exists for the configuration, while the real
        // compactRealm rewrites the file on disk and returns false when that fails.
        RealmStore store = RealmStore.find(configuration);
        if (store != null) {
            store.compact();
        }
        return true;
    }

    // ---- transactions ---------------------------------------------------------------------

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (store.inTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        if (store.inTransaction()) {
            commitTransaction();
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /** Runs the transaction on the calling thread, then reports success or failure to the callbacks. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        // The UI-thread write check is skipped because the real async transaction runs on a
        // background thread; here it runs right away on the calling thread, before this method
        // returns.
        beginTransaction(false);
        try {
            transaction.execute(this);
            if (store.inTransaction()) {
                commitTransaction();
            }
        } catch (RuntimeException | Error e) {
            if (store.inTransaction()) {
                cancelTransaction();
            }
            if (onError == null) {
                throw e;
            }
            onError.onError(e);
            return DONE;
        }
        if (onSuccess != null) {
            onSuccess.onSuccess();
        }
        return DONE;
    }

    /**
     * Every async call returns this finished task, so cancel does nothing and isCancelled stays
     * false; the real task can stop a transaction that is still waiting on its background thread.
     */
    private static final RealmAsyncTask DONE = new RealmAsyncTask() {
        @Override
        public void cancel() {
        }

        @Override
        public boolean isCancelled() {
            return false;
        }
    };

    // ---- objects --------------------------------------------------------------------------

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        String table = ModelInfo.of(clazz).name;
        // Any model class is accepted and added to the store on first use, whereas the real Realm
        // throws for a class that is not part of the configuration's schema.
        store.classes.putIfAbsent(table, clazz);
        return new RealmQuery<>(this, store, () -> store.snapshot(table), RealmQuery.cast());
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        store.checkWrite();
        ModelInfo info = ModelInfo.of(clazz);
        if (info.primaryKey != null) {
            throw new RealmException("'" + info.name + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object = ModelInfo.newInstance(clazz);
        store.add(object);
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        store.checkWrite();
        ModelInfo info = ModelInfo.of(clazz);
        if (info.primaryKey == null) {
            throw new RealmException("'" + info.name + "' does not have a primary key defined");
        }
        if (store.findByPrimaryKey(info.name, info.primaryKey, primaryKeyValue) != null) {
            throw new io.realm.exceptions.RealmPrimaryKeyConstraintException(
                    "Primary key value already exists: " + primaryKeyValue + " (" + info.name + ").");
        }
        E object = ModelInfo.newInstance(clazz);
        ModelInfo.write(info.primaryKey, object, primaryKeyValue);
        store.add(object);
        return object;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        return (E) copy(object, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object != null && ModelInfo.of(object).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return (E) copy(object, true);
    }

    /** Stores a copy of the object graph; the object passed in stays unmanaged. */
    public void insert(RealmModel object) {
        copy(object, false);
    }

    public void insertOrUpdate(RealmModel object) {
        copy(object, true);
    }

    private Object copy(Object object, boolean update) {
        checkIfValid();
        store.checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return store.copyIn(object, update, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkIfValid();
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
        if (realmObject == null || !store.owns(realmObject)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return (E) store.copyOut(realmObject, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> out = new ArrayList<>();
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (E o : realmObjects) {
            if (o == null || !store.owns(o)) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            @SuppressWarnings("unchecked")
            E copy = (E) store.copyOut(o, 0, Integer.MAX_VALUE, seen);
            out.add(copy);
        }
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.delete(store.snapshot(ModelInfo.of(clazz).name));
    }

    public void deleteAll() {
        checkIfValid();
        List<Object> all = new ArrayList<>();
        store.tableNames().forEach(t -> all.addAll(store.snapshot(t)));
        store.delete(all);
    }
}
