// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

/**
 * The classes of a store. The Java model classes define it; a DynamicRealm may add classes
 * without a Java type, remove classes, and edit fields (see RealmObjectSchema).
 */
public class RealmSchema {
    private final BaseRealm realm;
    private final boolean mutable;

    RealmSchema(BaseRealm realm, boolean mutable) {
        this.realm = realm;
        this.mutable = mutable;
    }

    boolean exists(String className) {
        RealmStore store = realm.store;
        return store.classes.containsKey(className) || store.dynamicClasses.contains(className) || store.hasTable(className);
    }

    private void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException("This 'RealmSchema' is immutable. Please use 'DynamicRealm.getSchema() instead.");
        }
    }

    /** The class's schema, or null when the class is unknown. */
    public RealmObjectSchema get(String className) {
        realm.checkIfValid();
        return exists(className) ? new RealmObjectSchema(realm.store, className, mutable) : null;
    }

    /** Adds a class; a class the Java models already define is returned as it is. */
    public RealmObjectSchema create(String className) {
        realm.checkIfValid();
        checkMutable();
        if (!exists(className)) {
            realm.store.dynamicClasses.add(className);
        }
        return new RealmObjectSchema(realm.store, className, true);
    }

    /** Deletes the class's objects and forgets the class. */
    public void remove(String className) {
        realm.checkIfValid();
        checkMutable();
        if (!exists(className)) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        }
        RealmStore store = realm.store;
        store.delete(store.snapshot(className));
        store.dynamicClasses.remove(className);
        store.extraFields.remove(className);
        store.classes.remove(className);
    }
}
