// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import io.realm.annotations.LinkingObjects;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The process-wide data of one Realm file (its configuration's path: directory and name): per-class tables of the stored model instances
 * (the managed objects themselves), the write lock, transaction undo data and change watches.
 */
final class RealmStore {
    static final Object DELETED = new Object();
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    /** Managed object -> its store, or DELETED once removed. Keys by identity, weakly. */
    private static final WeakIdentityMap STATE = new WeakIdentityMap();

    final String name;
    final String path;
    private final boolean inMemory;
    volatile long schemaVersion;
    volatile long modCount;
    final ReentrantLock writeLock = new ReentrantLock();
    final AtomicInteger openInstances = new AtomicInteger();
    final List<Watch> watches = new CopyOnWriteArrayList<>();
    final Map<String, Class<?>> classes = new ConcurrentHashMap<>();
    // Schema edits made through a DynamicRealm (migrations): extra columns, removed Java fields,
    // classes without a Java type, classes switched to embedded.
    final Map<String, Map<String, Class<?>>> extraFields = new ConcurrentHashMap<>();
    final Set<String> removedFields = ConcurrentHashMap.newKeySet();
    final Set<String> requiredFields = ConcurrentHashMap.newKeySet();
    final Set<String> dynamicClasses = ConcurrentHashMap.newKeySet();
    final Set<String> embeddedClasses = ConcurrentHashMap.newKeySet();
    final Map<String, String> primaryKeys = new ConcurrentHashMap<>();
    private final Map<String, List<Object>> tables = new LinkedHashMap<>();
    private final Map<Object, Map<String, Object>> extras = new IdentityHashMap<>();
    private Transaction tx;

    private RealmStore(RealmConfiguration config) {
        name = config.name;
        path = config.getPath();
        inMemory = config.inMemory;
        schemaVersion = config.schemaVersion;
    }

    // ---- registry -------------------------------------------------------------------------

    static RealmStore open(RealmConfiguration config) {
        synchronized (STORES) {
            RealmStore store = STORES.get(config.getPath());
            if (store == null) {
                STORES.put(config.getPath(), store = new RealmStore(config));
            } else if (config.schemaVersion < store.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + config.schemaVersion
                        + " is less than last set version " + store.schemaVersion + ".");
            } else if (config.schemaVersion > store.schemaVersion) {
                store.migrate(config);
            }
            for (Class<?> c : config.modelClasses) {
                store.classes.putIfAbsent(ModelInfo.of(c).name, c);
            }
            return store;
        }
    }

    static RealmStore find(RealmConfiguration config) {
        synchronized (STORES) {
            return STORES.get(config.getPath());
        }
    }

    /** Drops an in-memory store once its last instance closed; its objects become invalid. */
    void released() {
        if (!inMemory || openInstances.get() > 0) {
            return;
        }
        synchronized (STORES) {
            if (STORES.get(path) == this) {
                STORES.remove(path);
            }
        }
        for (String table : tableNames()) {
            for (Object o : snapshot(table)) {
                STATE.put(o, DELETED);
            }
        }
        synchronized (this) {
            tables.clear();
            extras.clear();
        }
        watches.clear();
    }

    private void migrate(RealmConfiguration config) {
        if (config.deleteRealmIfMigrationNeeded) {
            begin();
            List<Object> all = new ArrayList<>();
            tableNames().forEach(t -> all.addAll(snapshot(t)));
            delete(all);
            commit();
        } else if (config.migration != null) {
            DynamicRealm realm = new DynamicRealm(this, config);
            try {
                realm.beginTransaction();
                config.migration.migrate(realm, schemaVersion, config.schemaVersion);
                realm.commitTransaction();
            } catch (RuntimeException | Error e) {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                throw e;
            } finally {
                realm.close();
            }
        }
        schemaVersion = config.schemaVersion;
    }

    static Object stateOf(Object model) {
        return STATE.get(Values.unwrap(model));
    }

    boolean owns(Object model) {
        return STATE.get(model) == this;
    }

    // ---- tables ---------------------------------------------------------------------------

    synchronized List<Object> snapshot(String table) {
        List<Object> rows = tables.get(table);
        return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
    }

    synchronized List<String> tableNames() {
        return new ArrayList<>(tables.keySet());
    }

    synchronized boolean hasTable(String table) {
        return tables.containsKey(table);
    }

    /** Trims table storage and forgets dynamic values of objects that are gone. */
    synchronized void compact() {
        tables.values().forEach(rows -> ((ArrayList<Object>) rows).trimToSize());
        extras.keySet().removeIf(o -> !owns(o));
    }

    // ---- transactions ---------------------------------------------------------------------

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkWrite() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
        try {
            tx = new Transaction();
        } catch (RuntimeException | Error e) {
            writeLock.unlock();
            throw e;
        }
    }

    void commit() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changes cannot be committed outside a write transaction.");
        }
        try {
            adoptAll();
        } catch (RuntimeException | Error e) {
            cancel();
            throw e;
        }
        tx = null;
        modCount++;
        writeLock.unlock();
        for (Watch w : watches) {
            w.dispatch();
        }
    }

    void cancel() {
        if (!inTransaction()) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction.");
        }
        try {
            tx.restore();
        } finally {
            tx = null;
            modCount++;
            writeLock.unlock();
        }
    }

    /** Runs the watches registered on the given thread now (Realm.refresh). */
    void deliver(Thread thread) {
        for (Watch w : watches) {
            if (w.thread == thread) {
                w.run();
            }
        }
    }

    /** Undo data: table contents, every managed object's field values and list contents. */
    private final class Transaction {
        final Map<String, List<Object>> savedTables = new LinkedHashMap<>();
        final Map<Object, Object[]> savedValues = new IdentityHashMap<>();
        final Map<Object, Map<String, Object>> savedExtras = new IdentityHashMap<>();
        final List<Object> added = new ArrayList<>();
        final List<Object> removed = new ArrayList<>();

        Transaction() {
            synchronized (RealmStore.this) {
                tables.forEach((table, rows) -> {
                    savedTables.put(table, new ArrayList<>(rows));
                    for (Object o : rows) {
                        savedValues.put(o, capture(o));
                    }
                });
                extras.forEach((o, values) -> savedExtras.put(o, new HashMap<>(values)));
            }
        }

        private Object[] capture(Object o) {
            Collection<Field> fields = ModelInfo.of(o).fields.values();
            Object[] saved = new Object[fields.size() * 2];
            int i = 0;
            for (Field f : fields) {
                Object v = ModelInfo.read(f, o);
                saved[i++] = v;
                saved[i++] = v instanceof RealmList<?> list ? new ArrayList<>(list.data) : null;
            }
            return saved;
        }

        void restore() {
            synchronized (RealmStore.this) {
                tables.clear();
                tables.putAll(savedTables);
                extras.clear();
                extras.putAll(savedExtras);
            }
            savedValues.forEach((o, saved) -> {
                int i = 0;
                for (Field f : ModelInfo.of(o).fields.values()) {
                    Object v = saved[i++];
                    Object content = saved[i++];
                    ModelInfo.write(f, o, v);
                    if (content != null) {
                        RealmList<?> list = (RealmList<?>) v;
                        list.data.clear();
                        list.data.addAll((List<?>) content);
                    }
                }
            });
            added.forEach(o -> STATE.put(o, DELETED));
            removed.forEach(o -> STATE.put(o, RealmStore.this));
        }
    }

    // ---- field access ---------------------------------------------------------------------

    /** Reads a field of an object that may be unmanaged (no store) or managed by {@code store}. */
    static Object get(RealmStore store, Object o, String field) {
        if (store != null) {
            return store.get(o, field);
        }
        ModelInfo info = ModelInfo.of(o);
        Field f = info.fields.containsKey(field) ? info.fields.get(field) : info.linking.get(field);
        if (f == null) {
            throw new IllegalArgumentException("Invalid field name: '" + field + "' not found in class '" + info.name + "'.");
        }
        return ModelInfo.read(f, o);
    }

    Object get(Object o, String field) {
        ModelInfo info = ModelInfo.of(o);
        String table = ModelInfo.tableOf(o);
        Field f = info.fields.get(field);
        if (f != null && (removedFields.isEmpty() || !removedFields.contains(table + "." + field))) {
            return ModelInfo.read(f, o);
        }
        synchronized (this) {
            Map<String, Object> values = extras.get(o);
            if (values != null && values.containsKey(field)) {
                return values.get(field);
            }
        }
        Field link = info.linking.get(field);
        if (link != null) {
            return ModelInfo.read(link, o);
        }
        throw new IllegalArgumentException("Invalid field name: '" + field + "' not found in class '" + table + "'.");
    }

    boolean hasField(String table, String field) {
        Class<?> type = classes.get(table);
        boolean java = type != null && ModelInfo.of(type).fields.containsKey(field) && !removedFields.contains(table + "." + field);
        return java || extraFields.getOrDefault(table, Map.of()).containsKey(field);
    }

    /** Declared type of a field: the Java field type, or the type given when a migration added it. */
    Class<?> fieldType(String table, String field) {
        Class<?> type = classes.get(table);
        if (type != null && ModelInfo.of(type).fields.containsKey(field) && !removedFields.contains(table + "." + field)) {
            return ModelInfo.of(type).fields.get(field).getType();
        }
        Class<?> extra = extraFields.getOrDefault(table, Map.of()).get(field);
        if (extra == null) {
            throw new IllegalArgumentException("Field '" + field + "' does not exist in class '" + table + "'.");
        }
        return extra;
    }

    /** Writes a field by name (dynamic API); lists are replaced element by element. */
    void set(Object o, String field, Object value) {
        checkWrite();
        String table = ModelInfo.tableOf(o);
        Class<?> type = fieldType(table, field);
        value = Values.unwrap(value);
        if (RealmList.class.isAssignableFrom(type)) {
            @SuppressWarnings("unchecked")
            RealmList<Object> list = (RealmList<Object>) get(o, field);
            if (list == null) {
                list = new RealmList<>(this, o);
                Field f = ModelInfo.of(o).fields.get(field);
                if (f != null && !removedFields.contains(table + "." + field)) {
                    ModelInfo.write(f, o, list);
                } else {
                    setExtra(o, field, list);
                }
            }
            list.clear();
            if (value != null) {
                for (Object e : (Iterable<?>) value) {
                    list.add(Values.unwrap(e));
                }
            }
            return;
        }
        if (Values.isModel(value)) {
            value = copyIn(value, true, new IdentityHashMap<>());
        }
        Field f = ModelInfo.of(o).fields.get(field);
        if (f != null && !removedFields.contains(table + "." + field)) {
            ModelInfo.write(f, o, value);
        } else {
            synchronized (this) {
                extras.computeIfAbsent(o, k -> new HashMap<>()).put(field, Values.coerce(value, type));
            }
        }
        modCount++;
    }

    void setExtra(Object o, String field, Object value) {
        synchronized (this) {
            extras.computeIfAbsent(o, k -> new HashMap<>()).put(field, value);
        }
    }

    void removeExtra(Object o, String field) {
        synchronized (this) {
            Map<String, Object> values = extras.get(o);
            if (values != null) {
                values.remove(field);
            }
        }
    }

    // ---- storing objects ------------------------------------------------------------------

    /** Stores an object created in place (createObject): registers it and stores what its fields hold. */
    void add(Object o) {
        checkWrite();
        register(o);
        adopt(o, new IdentityHashMap<>());
    }

    private void register(Object o) {
        String table = ModelInfo.tableOf(o);
        synchronized (this) {
            tables.computeIfAbsent(table, k -> new ArrayList<>()).add(o);
        }
        if (!(o instanceof DynamicRow)) {
            classes.putIfAbsent(table, o.getClass());
        }
        STATE.put(o, this);
        if (tx != null) {
            tx.added.add(o);
        }
        for (Field f : ModelInfo.of(o).linking.values()) {
            ModelInfo.write(f, o, backlinks(o, f));
        }
        modCount++;
    }

    Object findByPrimaryKey(String table, Field key, Object value) {
        for (Object o : snapshot(table)) {
            if (Values.same(ModelInfo.read(key, o), value, false)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Stores a deep copy of an unmanaged object graph and returns the managed copy. With
     * {@code update}, an object whose primary key is stored overwrites the stored one; without it
     * that is a RealmPrimaryKeyConstraintException.
     */
    Object copyIn(Object source, boolean update, Map<Object, Object> seen) {
        source = Values.unwrap(source);
        Object state = STATE.get(source);
        if (state == this) {
            return source;
        }
        if (state == DELETED) {
            throw new IllegalArgumentException("Object is no longer valid to operate on. Was it deleted?");
        }
        if (state != null) {
            throw new IllegalArgumentException("Objects of another Realm file cannot be copied into " + name + ".");
        }
        Object done = seen.get(source);
        if (done != null) {
            return done;
        }
        ModelInfo info = ModelInfo.of(source);
        Object target = null;
        if (info.primaryKey != null) {
            Object key = ModelInfo.read(info.primaryKey, source);
            target = findByPrimaryKey(info.name, info.primaryKey, key);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " (" + info.name + ").");
            }
        }
        boolean created = target == null;
        if (created) {
            target = ModelInfo.newInstance(source.getClass());
        }
        seen.put(source, target);
        if (created) {
            register(target);
        }
        for (Field f : info.fields.values()) {
            RealmList<Object> reuse = created ? null : ownList(ModelInfo.read(f, target), target);
            Object value = ModelInfo.read(f, source);
            // A managed object's list is never null in Realm: a null list is stored as an empty one.
            if (value == null && RealmList.class.isAssignableFrom(f.getType())) {
                value = new RealmList<>();
            }
            ModelInfo.write(f, target, copyValue(value, target, reuse, update, seen));
        }
        modCount++;
        return target;
    }

    /** The value if it is a managed list that belongs to the owner (kept so its listeners stay). */
    @SuppressWarnings("unchecked")
    private RealmList<Object> ownList(Object value, Object owner) {
        return value instanceof RealmList<?> list && list.store == this && list.owner == owner ? (RealmList<Object>) list : null;
    }

    private Object copyValue(Object value, Object owner, RealmList<Object> reuse, boolean update, Map<Object, Object> seen) {
        if (value instanceof RealmList<?> list) {
            List<Object> items = new ArrayList<>(list.data);
            RealmList<Object> managed = reuse != null ? reuse : new RealmList<>(this, owner);
            managed.data.clear();
            for (Object e : items) {
                managed.data.add(Values.isModel(e) ? copyIn(e, update, seen) : Values.detach(e));
            }
            return managed;
        }
        if (value instanceof RealmResults) {
            return null;
        }
        return Values.isModel(value) ? copyIn(value, update, seen) : Values.detach(value);
    }

    /** Makes what a managed object holds managed too: unmanaged links and lists set by its setters. */
    private void adopt(Object o, Map<Object, Object> seen) {
        Object[] saved = tx == null ? null : tx.savedValues.get(o);
        int i = 0;
        for (Field f : ModelInfo.of(o).fields.values()) {
            Object v = ModelInfo.read(f, o);
            Object before = saved == null ? null : saved[i];
            i += 2;
            if (v instanceof RealmList<?> list) {
                if (list.store != this || list.owner != o) {
                    ModelInfo.write(f, o, copyValue(list, o, ownList(before, o), true, seen));
                } else {
                    list.data.removeIf(e -> STATE.get(e) == DELETED);
                    list.data.replaceAll(e -> Values.isModel(e) && STATE.get(e) != this ? copyIn(e, true, seen) : e);
                }
            } else if (Values.isModel(v) && STATE.get(v) != this) {
                ModelInfo.write(f, o, STATE.get(v) == DELETED ? null : copyIn(v, true, seen));
            }
        }
    }

    private void adoptAll() {
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (String table : tableNames()) {
            for (Object o : snapshot(table)) {
                if (owns(o)) {
                    adopt(o, seen);
                }
            }
        }
    }

    /** A detached deep copy; links and object lists deeper than maxDepth become null. */
    Object copyOut(Object source, int depth, int maxDepth, Map<Object, Object> seen) {
        Object done = seen.get(source);
        if (done != null) {
            return done;
        }
        ModelInfo info = ModelInfo.of(source);
        Object copy = ModelInfo.newInstance(source.getClass());
        seen.put(source, copy);
        for (Field f : info.fields.values()) {
            Object v = ModelInfo.read(f, source);
            Object out;
            if (v instanceof RealmList<?> list) {
                boolean models = Values.isModel(list.data.isEmpty() ? null : list.data.get(0))
                        || (ModelInfo.typeArgument(f) != null && RealmModel.class.isAssignableFrom(ModelInfo.typeArgument(f)));
                if (models && depth >= maxDepth) {
                    out = null;
                } else {
                    RealmList<Object> plain = new RealmList<>();
                    for (Object e : list.data) {
                        plain.data.add(Values.isModel(e) ? copyOut(e, depth + 1, maxDepth, seen) : Values.detach(e));
                    }
                    out = plain;
                }
            } else if (Values.isModel(v)) {
                out = depth >= maxDepth ? null : copyOut(v, depth + 1, maxDepth, seen);
            } else {
                out = Values.detach(v);
            }
            ModelInfo.write(f, copy, out);
        }
        return copy;
    }

    // ---- deleting -------------------------------------------------------------------------

    /** Deletes objects (and the embedded objects they hold), clearing every link and list entry to them. */
    void delete(Collection<?> objects) {
        checkWrite();
        Set<Object> doomed = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : objects) {
            collectDoomed(Values.unwrap(o), doomed);
        }
        if (doomed.isEmpty()) {
            return;
        }
        synchronized (this) {
            tables.values().forEach(rows -> rows.removeIf(doomed::contains));
            doomed.forEach(extras::remove);
        }
        for (String table : tableNames()) {
            for (Object o : snapshot(table)) {
                for (Field f : ModelInfo.of(o).fields.values()) {
                    Object v = ModelInfo.read(f, o);
                    if (v instanceof RealmList<?> list) {
                        list.data.removeIf(doomed::contains);
                    } else if (v != null && doomed.contains(v)) {
                        ModelInfo.write(f, o, null);
                    }
                }
            }
        }
        for (Object o : doomed) {
            STATE.put(o, DELETED);
            if (tx != null) {
                tx.removed.add(o);
            }
        }
        modCount++;
    }

    private void collectDoomed(Object o, Set<Object> doomed) {
        if (!owns(o) || !doomed.add(o)) {
            return;
        }
        for (Field f : ModelInfo.of(o).fields.values()) {
            Object v = ModelInfo.read(f, o);
            Iterable<?> children = v instanceof RealmList<?> list ? new ArrayList<>(list.data) : Collections.singletonList(v);
            for (Object child : children) {
                if (Values.isModel(child) && isEmbedded(child)) {
                    collectDoomed(child, doomed);
                }
            }
        }
    }

    private boolean isEmbedded(Object model) {
        return ModelInfo.of(model).embedded || embeddedClasses.contains(ModelInfo.tableOf(model));
    }

    // ---- backlinks ------------------------------------------------------------------------

    private RealmResults<Object> backlinks(Object target, Field linkingField) {
        String sourceField = linkingField.getAnnotation(LinkingObjects.class).value();
        Class<?> owner = ModelInfo.typeArgument(linkingField);
        String ownerTable = owner == null ? null : ModelInfo.of(owner).name;
        return new RealmResults<>(null, this, () -> linking(target, ownerTable, sourceField), o -> o);
    }

    /** Objects of {@code ownerTable} (any table when null) whose field links to or lists the target. */
    List<Object> linking(Object target, String ownerTable, String sourceField) {
        List<Object> out = new ArrayList<>();
        if (!owns(target)) {
            return out;
        }
        for (String table : ownerTable != null ? List.of(ownerTable) : tableNames()) {
            if (!hasField(table, sourceField)) {
                continue;
            }
            for (Object o : snapshot(table)) {
                Object v = get(o, sourceField);
                if (v == target || (v instanceof RealmList<?> list && Values.containsSame(list.data, target))) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    // ---- identity map ---------------------------------------------------------------------

    /** A map keyed by object identity that does not keep its keys alive. */
    private static final class WeakIdentityMap {
        private final Map<Key, Object> map = new HashMap<>();
        private final ReferenceQueue<Object> queue = new ReferenceQueue<>();

        private static final class Key extends WeakReference<Object> {
            final int hash;

            Key(Object referent, ReferenceQueue<Object> queue) {
                super(referent, queue);
                hash = System.identityHashCode(referent);
            }

            @Override
            public int hashCode() {
                return hash;
            }

            @Override
            public boolean equals(Object o) {
                return o == this || (o instanceof Key k && k.get() != null && k.get() == get());
            }
        }

        synchronized Object get(Object key) {
            purge();
            return key == null ? null : map.get(new Key(key, null));
        }

        synchronized void put(Object key, Object value) {
            purge();
            map.put(new Key(key, queue), value);
        }

        private void purge() {
            for (Reference<?> r; (r = queue.poll()) != null; ) {
                map.remove(r);
            }
        }
    }
}
