// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

/** Sort order of RealmQuery.sort and RealmResults.sort. */
public enum Sort {
    ASCENDING,
    DESCENDING
}
