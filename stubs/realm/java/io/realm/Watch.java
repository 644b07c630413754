// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

/**
 * One registered change listener. After each commit it compares the observed object or
 * collection with what it saw before and calls the listener when something changed. It runs on
 * the thread that registered it: directly when that thread committed (or has no Looper), else
 * posted to that thread's Looper.
 */
abstract class Watch implements Runnable {
    /** Field values are compared this many links deep, so a change in a linked object counts. */
    private static final int DEPTH = 1;

    final RealmStore store;
    final Object target;
    final Object listener;
    final BaseRealm realm;
    final Thread thread = Thread.currentThread();
    private final Looper looper = Looper.myLooper();

    Watch(RealmStore store, Object target, Object listener, BaseRealm realm) {
        this.store = store;
        this.target = target;
        this.listener = listener;
        this.realm = realm;
    }

    /**
     * Registering here never checks the calling thread, unlike Realm, which throws
     * IllegalStateException when a change listener is added on a thread that has no Looper.
     */
    static void register(RealmStore store, Watch watch) {
        if (watch.listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        store.watches.add(watch);
    }

    static void unregister(RealmStore store, Object target, Object listener) {
        store.watches.removeIf(w -> w.target == target && (listener == null || w.listener == listener));
    }

    void dispatch() {
        if (thread == Thread.currentThread() || looper == null) {
            run();
        } else {
            new Handler(looper).post(this);
        }
    }

    @Override
    public final void run() {
        if (!store.watches.contains(this)) {
            return;
        }
        if (realm != null && realm.isClosed()) {
            store.watches.remove(this);
            return;
        }
        check();
    }

    abstract void check();

    // ---- fingerprints ---------------------------------------------------------------------

    /** A linked object in a fingerprint: equal when it is the same object with equal field values. */
    private record Link(Object ref, Object values) {
        @Override
        public boolean equals(Object o) {
            return o instanceof Link l && l.ref == ref && Objects.equals(l.values, values);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(ref);
        }
    }

    static Object print(Object value, int depth) {
        if (value instanceof RealmList<?> list) {
            List<Object> out = new ArrayList<>(list.data.size());
            for (Object e : list.data) {
                out.add(print(e, depth));
            }
            return out;
        }
        if (Values.isModel(value)) {
            return new Link(value, depth > 0 ? fields(value, depth - 1) : null);
        }
        if (value instanceof byte[] bytes) {
            return ByteBuffer.wrap(bytes.clone());
        }
        return value instanceof Date d ? (Object) d.getTime() : value;
    }

    static Map<String, Object> fields(Object model, int depth) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Field> e : ModelInfo.of(model).fields.entrySet()) {
            out.put(e.getKey(), print(ModelInfo.read(e.getValue(), model), depth));
        }
        return out;
    }

    // ---- collections ----------------------------------------------------------------------

    /** Watches a RealmResults or RealmList; {@code elements} yields its current raw contents. */
    static final class OnCollection extends Watch {
        private final Supplier<List<Object>> elements;
        private List<Object> refs;
        private List<Object> prints;

        OnCollection(RealmStore store, Object target, Object listener, BaseRealm realm, Supplier<List<Object>> elements) {
            super(store, target, listener, realm);
            this.elements = elements;
            this.refs = elements.get();
            this.prints = printAll(refs);
        }

        private static List<Object> printAll(List<Object> items) {
            List<Object> out = new ArrayList<>(items.size());
            for (Object item : items) {
                out.add(Values.isModel(item) ? fields(item, DEPTH) : item);
            }
            return out;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        void check() {
            List<Object> nowRefs = elements.get();
            List<Object> nowPrints = printAll(nowRefs);
            CollectionChanges changes = CollectionChanges.diff(refs, prints, nowRefs, nowPrints);
            refs = nowRefs;
            prints = nowPrints;
            if (changes.isEmpty()) {
                return;
            }
            if (listener instanceof RealmChangeListener l) {
                l.onChange(target);
            } else {
                ((OrderedRealmCollectionChangeListener) listener).onChange(target, changes);
            }
        }
    }

    /** Positions that changed between two contents of an ordered collection. */
    static final class CollectionChanges implements OrderedCollectionChangeSet {
        private final int[] deletions;
        private final int[] insertions;
        private final int[] changes;

        private CollectionChanges(int[] deletions, int[] insertions, int[] changes) {
            this.deletions = deletions;
            this.insertions = insertions;
            this.changes = changes;
        }

        /**
         * Matches elements by identity (values by equality). Kept elements whose fields differ are
         * changes; when kept elements changed order, everything counts as deleted and reinserted.
         */
        static CollectionChanges diff(List<Object> oldRefs, List<Object> oldPrints, List<Object> newRefs, List<Object> newPrints) {
            Map<Object, ArrayDeque<Integer>> positions = new HashMap<>();
            for (int i = 0; i < oldRefs.size(); i++) {
                positions.computeIfAbsent(Values.key(oldRefs.get(i)), k -> new ArrayDeque<>()).add(i);
            }
            int[] match = new int[newRefs.size()];
            boolean[] kept = new boolean[oldRefs.size()];
            int last = -1;
            boolean ordered = true;
            for (int j = 0; j < newRefs.size(); j++) {
                ArrayDeque<Integer> q = positions.get(Values.key(newRefs.get(j)));
                Integer i = q == null ? null : q.poll();
                match[j] = i == null ? -1 : i;
                if (i != null) {
                    kept[i] = true;
                    ordered &= i > last;
                    last = i;
                }
            }
            List<Integer> del = new ArrayList<>();
            List<Integer> ins = new ArrayList<>();
            List<Integer> mod = new ArrayList<>();
            for (int i = 0; i < kept.length; i++) {
                // When any kept element changes order, every old position is reported as deleted
                // and every new position as inserted, whereas Realm reports just the moved
                // elements as a deletion plus an insertion. For example, going from [a, b, c] to
                // [b, a, c] gives deletions 0..2 and insertions 0..2 here.
                if (!kept[i] || !ordered) del.add(i);
            }
            for (int j = 0; j < match.length; j++) {
                if (match[j] < 0 || !ordered) ins.add(j);
                else if (!Objects.equals(oldPrints.get(match[j]), newPrints.get(j))) mod.add(j);
            }
            return new CollectionChanges(toArray(del), toArray(ins), toArray(mod));
        }

        private static int[] toArray(List<Integer> list) {
            return list.stream().mapToInt(Integer::intValue).toArray();
        }

        boolean isEmpty() {
            return deletions.length == 0 && insertions.length == 0 && changes.length == 0;
        }

        private static Range[] ranges(int[] indices) {
            List<Range> out = new ArrayList<>();
            for (int i = 0; i < indices.length; ) {
                int start = i;
                while (i + 1 < indices.length && indices[i + 1] == indices[i] + 1) i++;
                out.add(new Range(indices[start], i - start + 1));
                i++;
            }
            return out.toArray(new Range[0]);
        }

        @Override
        public int[] getDeletions() {
            return deletions.clone();
        }

        @Override
        public int[] getInsertions() {
            return insertions.clone();
        }

        @Override
        public int[] getChanges() {
            return changes.clone();
        }

        @Override
        public Range[] getDeletionRanges() {
            return ranges(deletions);
        }

        @Override
        public Range[] getInsertionRanges() {
            return ranges(insertions);
        }

        @Override
        public Range[] getChangeRanges() {
            return ranges(changes);
        }
    }

    // ---- objects --------------------------------------------------------------------------

    /** Watches one managed object; deletion is reported once, then the watch ends. */
    static final class OnObject extends Watch {
        private Map<String, Object> last;

        OnObject(RealmStore store, Object model, Object listener, BaseRealm realm) {
            super(store, model, listener, realm);
            last = fields(model, DEPTH);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        void check() {
            boolean deleted = !store.owns(target);
            List<String> changed = new ArrayList<>();
            if (deleted) {
                store.watches.remove(this);
                changed.addAll(last.keySet());
            } else {
                Map<String, Object> now = fields(target, DEPTH);
                now.forEach((field, print) -> {
                    if (!Objects.equals(print, last.get(field))) changed.add(field);
                });
                last = now;
                if (changed.isEmpty()) {
                    return;
                }
            }
            if (listener instanceof RealmChangeListener l) {
                l.onChange(target);
            } else {
                String[] fields = changed.toArray(new String[0]);
                ((RealmObjectChangeListener) listener).onChange((RealmModel) target, new ObjectChangeSet() {
                    @Override
                    public boolean isDeleted() {
                        return deleted;
                    }

                    @Override
                    public String[] getChangedFields() {
                        return fields.clone();
                    }

                    @Override
                    public boolean isFieldChanged(String fieldName) {
                        return changed.contains(fieldName);
                    }
                });
            }
        }
    }
}
