// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A live, read-only list of query matches. It runs its query again whenever the store changed
 * since it last looked; iterators and streams walk a snapshot.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final BaseRealm realm;
    private final RealmStore store;
    private final Supplier<List<Object>> query;
    private final Function<Object, E> wrap;
    private List<Object> rows;
    private long seen;

    RealmResults(BaseRealm realm, RealmStore store, Supplier<List<Object>> query, Function<Object, E> wrap) {
        this.realm = realm;
        this.store = store;
        this.query = query;
        this.wrap = wrap;
    }

    /** Current raw contents (stored objects, not wrapped). */
    synchronized List<Object> raw() {
        if (rows == null || (store != null && store.modCount != seen)) {
            seen = store == null ? 0 : store.modCount;
            rows = Collections.unmodifiableList(query.get());
        }
        return rows;
    }

    @Override
    public E get(int location) {
        // In Realm, get first checks that the Realm is still open and throws IllegalStateException
        // on a closed one; this stub skips that check and reads the cached rows through raw().
        return wrap.apply(raw().get(location));
    }

    @Override
    public int size() {
        return raw().size();
    }

    @Override
    public Iterator<E> iterator() {
        Iterator<Object> it = raw().iterator();
        return new Iterator<>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public E next() {
                return wrap.apply(it.next());
            }
        };
    }

    @Override
    public Spliterator<E> spliterator() {
        return raw().stream().map(wrap).toList().spliterator();
    }

    @Override
    public E first() {
        List<Object> current = raw();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return wrap.apply(current.get(0));
    }

    @Override
    public E last() {
        List<Object> current = raw();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return wrap.apply(current.get(current.size() - 1));
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, store, this::raw, wrap);
    }

    @Override
    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    @Override
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return where().sort(fieldNames, sortOrders).findAll();
    }

    @Override
    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    @Override
    public boolean isManaged() {
        // Realm's RealmResults always reports itself managed; here a result built without a store
        // reports false.
        return store != null;
    }

    public boolean isLoaded() {
        // Always true here because queries run synchronously; in Realm, a result from findAllAsync
        // reports false until its first load completes.
        return true;
    }

    public boolean load() {
        return true;
    }

    private RealmStore managed() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        return store;
    }

    @Override
    public boolean deleteAllFromRealm() {
        // store.delete checks for a write transaction before anything else, so outside one this
        // throws even for empty results, whereas Realm returns false for empty results without
        // that check.
        List<Object> current = raw();
        managed().delete(current);
        return !current.isEmpty();
    }

    @Override
    public boolean deleteFirstFromRealm() {
        List<Object> current = raw();
        managed().checkWrite();
        if (current.isEmpty()) {
            return false;
        }
        store.delete(List.of(current.get(0)));
        return true;
    }

    @Override
    public boolean deleteLastFromRealm() {
        List<Object> current = raw();
        managed().checkWrite();
        if (current.isEmpty()) {
            return false;
        }
        store.delete(List.of(current.get(current.size() - 1)));
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        watch(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        watch(listener);
    }

    private void watch(Object listener) {
        RealmStore store = managed();
        Watch.register(store, new Watch.OnCollection(store, this, listener, realm != null ? realm : Realm.local(store), this::raw));
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        unwatch(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        unwatch(listener);
    }

    private void unwatch(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (store != null) {
            Watch.unregister(store, this, listener);
        }
    }

    public void removeAllChangeListeners() {
        if (store != null) {
            Watch.unregister(store, this, null);
        }
    }
}
