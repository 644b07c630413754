// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

/** Handle of an executeTransactionAsync call. */
public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
