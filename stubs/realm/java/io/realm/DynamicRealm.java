// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import io.realm.exceptions.RealmException;

import java.util.Map;

/**
 * String-keyed access to a store, handed to RealmMigration.migrate when a configuration with a
 * higher schema version opens a store that holds data of a lower one.
 */
public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmStore store, RealmConfiguration configuration) {
        super(store, configuration);
        references = 1;
    }

    @Override
    void released() {
    }

    /** The schema, which may be changed here. */
    @Override
    public RealmSchema getSchema() {
        checkIfValid();
        return new RealmSchema(this, true);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkIfValid();
        if (!new RealmSchema(this, false).exists(className)) {
            throw new IllegalArgumentException("Class does not exist in the Realm and cannot be queried: " + className);
        }
        return new RealmQuery<>(this, store, () -> store.snapshot(className), row -> new DynamicRealmObject(store, row));
    }

    public DynamicRealmObject createObject(String className) {
        checkIfValid();
        store.checkWrite();
        Class<?> type = store.classes.get(className);
        Object row;
        if (store.dynamicClasses.contains(className) || (type == null && store.hasTable(className))) {
            row = new DynamicRow(className);
        } else if (type != null) {
            row = ModelInfo.newInstance(type);
        } else {
            throw new RealmException("Class not found in the schema: " + className);
        }
        store.add(row);
        for (Map.Entry<String, Class<?>> e : store.extraFields.getOrDefault(className, Map.of()).entrySet()) {
            store.setExtra(row, e.getKey(), RealmObjectSchema.initialValue(store, row, e.getValue(), store.requiredFields.contains(className + "." + e.getKey())));
        }
        return new DynamicRealmObject(store, row);
    }
}
