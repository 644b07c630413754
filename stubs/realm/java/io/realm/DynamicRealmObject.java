// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import java.util.ArrayList;
import java.util.UUID;

/** A stored object read and written by field name (migrations). Equal when it wraps the same object. */
public class DynamicRealmObject extends RealmObject {
    final RealmStore store;
    final Object row;

    DynamicRealmObject(RealmStore store, Object row) {
        this.store = store;
        this.row = row;
    }

    private Object wrap(Object value) {
        if (value instanceof RealmList<?> list) {
            return dynamicList(list);
        }
        return Values.isModel(value) ? new DynamicRealmObject(store, value) : value;
    }

    /** A view of a stored list that hands out objects as DynamicRealmObject and values as they are. */
    @SuppressWarnings("unchecked")
    private <T> RealmList<T> dynamicList(RealmList<?> list) {
        return list == null ? null
                : new RealmList<>(list.store, list.owner, list.data, o -> (T) (Values.isModel(o) ? new DynamicRealmObject(store, o) : o), Values::unwrap);
    }

    /** Field value; links come back as DynamicRealmObject, object lists as lists of them. */
    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        return (E) wrap(store.get(row, fieldName));
    }

    public boolean getBoolean(String fieldName) {
        Object v = store.get(row, fieldName);
        return v != null && (Boolean) v;
    }

    public long getLong(String fieldName) {
        Object v = store.get(row, fieldName);
        return v == null ? 0 : ((Number) v).longValue();
    }

    public String getString(String fieldName) {
        return (String) store.get(row, fieldName);
    }

    public RealmList<DynamicRealmObject> getList(String fieldName) {
        return dynamicList((RealmList<?>) store.get(row, fieldName));
    }

    /** A list of values (not objects), such as RealmList<Integer>. */
    public <E> RealmList<E> getList(String fieldName, Class<E> primitiveType) {
        return dynamicList((RealmList<?>) store.get(row, fieldName));
    }

    /** Objects of class srcClassName whose field srcFieldName links to or lists this object. */
    public RealmResults<DynamicRealmObject> linkingObjects(String srcClassName, String srcFieldName) {
        return new RealmResults<>(null, store, () -> store.linking(row, srcClassName, srcFieldName), o -> new DynamicRealmObject(store, o));
    }

    public void set(String fieldName, Object value) {
        store.set(row, fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        store.set(row, fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        store.set(row, fieldName, value);
    }

    public void setString(String fieldName, String value) {
        store.set(row, fieldName, value);
    }

    public void setUUID(String fieldName, UUID value) {
        store.set(row, fieldName, value);
    }

    public boolean isNull(String fieldName) {
        return store.get(row, fieldName) == null;
    }

    public void setLong(String fieldName, long value) {
        store.set(row, fieldName, value);
    }

    public void setNull(String fieldName) {
        store.set(row, fieldName, null);
    }

    public <E> void setList(String fieldName, RealmList<E> list) {
        store.set(row, fieldName, list == null ? null : new ArrayList<>(list));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRealmObject other && other.row == row;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(row);
    }

    @Override
    public String toString() {
        return ModelInfo.tableOf(row) + "@" + Integer.toHexString(hashCode());
    }
}
