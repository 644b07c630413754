// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

/** Marker for model classes that do not extend {@link RealmObject}. */
public interface RealmModel {
}
