// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Field edits of one class in a dynamic schema. Fields the Java class declares are present from
 * the start (adding one again keeps it); other fields live beside the stored objects. Removing a
 * Java field resets it and hides it until it is added again or a field is renamed to it.
 */
public class RealmObjectSchema {
    private final RealmStore store;
    private final String className;
    private final boolean mutable;

    /** A step applied to every object of the class by {@link #transform}. */
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    RealmObjectSchema(RealmStore store, String className, boolean mutable) {
        this.store = store;
        this.className = className;
        this.mutable = mutable;
    }

    private void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException("This 'RealmObjectSchema' is immutable. Please use 'DynamicRealm.getSchema() instead.");
        }
        store.checkWrite();
    }

    private void requireField(String fieldName) {
        if (!store.hasField(className, fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    private Field javaField(String fieldName) {
        Class<?> type = store.classes.get(className);
        return type == null ? null : ModelInfo.of(type).fields.get(fieldName);
    }

    /** Value a new or reset field starts with: a new empty list, a required default, or null. */
    static Object initialValue(RealmStore store, Object row, Class<?> type, boolean required) {
        if (RealmList.class.isAssignableFrom(type)) {
            return new RealmList<>(store, row);
        }
        return required || type.isPrimitive() ? Values.requiredDefault(type) : null;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        // Only REQUIRED is read from the attributes, so PRIMARY_KEY and INDEXED have no effect in
        // this stub, while Realm also makes the field the primary key or indexes it.
        boolean required = Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
        return addColumn(fieldName, fieldType, required);
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        // The objectSchema argument is ignored and the field is recorded only as a RealmModel
        // link, so this stub keeps no target class for the link, unlike Realm.
        return addColumn(fieldName, RealmModel.class, false);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addColumn(fieldName, RealmList.class, false);
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        return addColumn(fieldName, RealmList.class, false);
    }

    private RealmObjectSchema addColumn(String fieldName, Class<?> type, boolean required) {
        checkMutable();
        Field java = javaField(fieldName);
        if (store.removedFields.remove(className + "." + fieldName)) {
            for (Object row : store.snapshot(className)) {
                ModelInfo.write(java, row, initialValue(store, row, java.getType(), required));
            }
            return this;
        }
        if (java != null) {
            return this;
        }
        if (store.hasField(className, fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        store.extraFields.computeIfAbsent(className, k -> new LinkedHashMap<>()).put(fieldName, type);
        if (required) {
            store.requiredFields.add(className + "." + fieldName);
        }
        for (Object row : store.snapshot(className)) {
            store.setExtra(row, fieldName, initialValue(store, row, type, required));
        }
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        checkMutable();
        requireField(fieldName);
        Map<String, Class<?>> extra = store.extraFields.getOrDefault(className, Map.of());
        if (extra.containsKey(fieldName)) {
            extra.remove(fieldName);
            store.requiredFields.remove(className + "." + fieldName);
            store.snapshot(className).forEach(row -> store.removeExtra(row, fieldName));
        } else {
            Field java = javaField(fieldName);
            for (Object row : store.snapshot(className)) {
                ModelInfo.write(java, row, initialValue(store, row, java.getType(), false));
            }
            store.removedFields.add(className + "." + fieldName);
        }
        if (fieldName.equals(store.primaryKeys.get(className))) {
            store.primaryKeys.put(className, "");
        }
        return this;
    }

    /** Moves the field's values to a field of the new name. */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        checkMutable();
        requireField(currentFieldName);
        if (store.hasField(className, newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        Class<?> type = store.fieldType(className, currentFieldName);
        Map<Object, Object> values = new IdentityHashMap<>();
        for (Object row : store.snapshot(className)) {
            Object v = store.get(row, currentFieldName);
            values.put(row, v instanceof RealmList<?> list ? new ArrayList<>(list.data) : v);
        }
        removeField(currentFieldName);
        // The new field is added as not required, and removeField has already cleared a primary
        // key on the old name, so in this stub both attributes are lost, while Realm's rename
        // keeps them.
        addColumn(newFieldName, type, false);
        values.forEach((row, v) -> store.set(row, newFieldName, v));
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        checkMutable();
        for (Object row : store.snapshot(className)) {
            function.apply(new DynamicRealmObject(store, row));
        }
        return this;
    }

    /** Embedded objects are deleted with the object that holds them. */
    public RealmObjectSchema setEmbedded(boolean embedded) {
        checkMutable();
        if (embedded) {
            store.embeddedClasses.add(className);
        } else {
            store.embeddedClasses.remove(className);
        }
        return this;
    }

    /** Queries scan the stored objects, so an index only needs its field to exist. */
    public RealmObjectSchema addIndex(String fieldName) {
        checkMutable();
        requireField(fieldName);
        // No index is recorded, so adding an index twice or removing one that was never added
        // succeeds in this stub, while Realm throws IllegalStateException in both cases.
        return this;
    }

    public RealmObjectSchema removeIndex(String fieldName) {
        checkMutable();
        requireField(fieldName);
        return this;
    }

    /** Makes a field the primary key; its stored values must be unique. */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        checkMutable();
        requireField(fieldName);
        if (!primaryKey().isEmpty()) {
            throw new IllegalStateException(className + " already has a primary key: " + primaryKey());
        }
        Set<Object> seen = new HashSet<>();
        for (Object row : store.snapshot(className)) {
            if (!seen.add(Values.key(store.get(row, fieldName)))) {
                throw new IllegalArgumentException("Field '" + fieldName + "' of '" + className + "' holds duplicate values and cannot be the primary key.");
            }
        }
        store.primaryKeys.put(className, fieldName);
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        checkMutable();
        if (primaryKey().isEmpty()) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        store.primaryKeys.put(className, "");
        return this;
    }

    private String primaryKey() {
        String key = store.primaryKeys.get(className);
        if (key != null) {
            return key;
        }
        Class<?> type = store.classes.get(className);
        Field java = type == null ? null : ModelInfo.of(type).primaryKey;
        return java == null ? "" : java.getName();
    }

    /** A required field holds no null: nulls become 0, false or "". */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        checkMutable();
        requireField(fieldName);
        if (!required) {
            store.requiredFields.remove(className + "." + fieldName);
        } else {
            store.requiredFields.add(className + "." + fieldName);
            Class<?> type = store.fieldType(className, fieldName);
            for (Object row : store.snapshot(className)) {
                if (store.get(row, fieldName) == null) {
                    store.set(row, fieldName, Values.requiredDefault(type));
                }
            }
        }
        return this;
    }
}
