// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

/** String comparison mode of RealmQuery.equalTo. */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
