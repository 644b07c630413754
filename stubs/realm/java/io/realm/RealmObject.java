// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

/**
 * Base class of model classes. A model instance is managed when it is the stored object itself
 * (returned by queries, createObject or copyToRealm); the static methods serve RealmModel classes.
 */
public abstract class RealmObject implements RealmModel {

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isFrozen() {
        return isFrozen(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        watch(this, listener);
    }

    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        watch(this, listener);
    }

    public final void removeChangeListener(RealmChangeListener<?> listener) {
        unwatch(this, listener);
    }

    public final void removeChangeListener(RealmObjectChangeListener<?> listener) {
        unwatch(this, listener);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.stateOf(object) instanceof RealmStore;
    }

    /** Unmanaged objects are valid; managed ones until they are deleted. */
    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null && RealmStore.stateOf(object) != RealmStore.DELETED;
    }

    /** This stand-in offers no frozen objects. */
    public static <E extends RealmModel> boolean isFrozen(E object) {
        return false;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Object state = RealmStore.stateOf(object);
        if (state == RealmStore.DELETED) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        if (!(state instanceof RealmStore store)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(java.util.List.of(Values.unwrap(object)));
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        watch(object, listener);
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmObjectChangeListener<E> listener) {
        watch(object, listener);
    }

    private static void watch(Object object, Object listener) {
        Object raw = Values.unwrap(object);
        if (!(RealmStore.stateOf(raw) instanceof RealmStore store)) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        Watch.register(store, new Watch.OnObject(store, raw, listener, Realm.local(store)));
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<?> listener) {
        unwatch(object, listener);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmObjectChangeListener<?> listener) {
        unwatch(object, listener);
    }

    private static void unwatch(Object object, Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Object raw = Values.unwrap(object);
        // Removing a listener from an unmanaged object does nothing in this stub, while Realm
        // throws IllegalArgumentException for an unmanaged RealmObject.
        if (RealmStore.stateOf(raw) instanceof RealmStore store) {
            Watch.unregister(store, raw, listener);
        }
    }
}
