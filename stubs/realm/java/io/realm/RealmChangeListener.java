// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

/** Called after a commit changed the observed object, list or results. */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
