// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

/** A stored object of a class that exists only in a dynamic schema (no Java model class). */
final class DynamicRow implements RealmModel {
    final String className;

    DynamicRow(String className) {
        this.className = className;
    }
}
