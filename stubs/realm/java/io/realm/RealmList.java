// Part of an in-memory stand-in for Realm Java, used because Realm's native library cannot run on this machine.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * A list field of a model. Unmanaged it is a plain list. Managed (held by a stored object) it
 * may only change inside a transaction, and unmanaged model objects added to it are stored.
 */
public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    /** Copy-on-write: a transaction on another thread may change it while this thread reads it. */
    final List<Object> data;
    final RealmStore store;
    final Object owner;
    private final Function<Object, E> wrap;
    private final Function<Object, Object> unwrap;

    public RealmList() {
        this(null, null, new CopyOnWriteArrayList<>(), RealmQuery.cast(), Function.identity());
    }

    RealmList(RealmStore store, Object owner) {
        this(store, owner, new CopyOnWriteArrayList<>(), RealmQuery.cast(), Function.identity());
    }

    /** A view over the same contents with other element wrappers (DynamicRealmObject). */
    RealmList(RealmStore store, Object owner, List<Object> data, Function<Object, E> wrap, Function<Object, Object> unwrap) {
        this.store = store;
        this.owner = owner;
        this.data = data;
        this.wrap = wrap;
        this.unwrap = unwrap;
    }

    private Object admit(E element) {
        Object value = unwrap.apply(element);
        if (store == null) {
            return value;
        }
        store.checkWrite();
        return Values.isModel(value) ? store.copyIn(value, true, new java.util.IdentityHashMap<>()) : value;
    }

    private void changed() {
        modCount++;
        if (store != null) {
            store.modCount++;
        }
    }

    @Override
    public E get(int location) {
        return wrap.apply(data.get(location));
    }

    @Override
    public int size() {
        return data.size();
    }

    @Override
    public E set(int location, E object) {
        Object value = admit(object);
        E old = wrap.apply(data.set(location, value));
        changed();
        return old;
    }

    @Override
    public void add(int location, E object) {
        Object value = admit(object);
        data.add(location, value);
        changed();
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkWrite();
        }
        E old = wrap.apply(data.remove(location));
        changed();
        return old;
    }

    @Override
    public void clear() {
        if (store != null) {
            store.checkWrite();
        }
        data.clear();
        changed();
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    /** False once the object holding a managed list was deleted. */
    @Override
    public boolean isValid() {
        return store == null || store.owns(owner);
    }

    @Override
    public E first() {
        if (data.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    @Override
    public E last() {
        if (data.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(data.size() - 1);
    }

    /** Queries the list's current contents; also works on an unmanaged list. */
    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(store == null ? null : Realm.local(store), store, () -> new ArrayList<>(data), wrap);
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

    private RealmStore managed() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        return store;
    }

    /** Deletes every object in the list from the Realm (which also empties the list). */
    @Override
    public boolean deleteAllFromRealm() {
        List<Object> all = new ArrayList<>(data);
        managed().delete(all);
        data.clear();
        changed();
        return !all.isEmpty();
    }

    @Override
    public boolean deleteFirstFromRealm() {
        managed().checkWrite();
        if (data.isEmpty()) {
            return false;
        }
        store.delete(List.of(data.get(0)));
        return true;
    }

    @Override
    public boolean deleteLastFromRealm() {
        managed().checkWrite();
        if (data.isEmpty()) {
            return false;
        }
        store.delete(List.of(data.get(data.size() - 1)));
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        watch(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        watch(listener);
    }

    private void watch(Object listener) {
        RealmStore s = managed();
        Watch.register(s, new Watch.OnCollection(s, this, listener, Realm.local(s), () -> new ArrayList<>(data)));
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        unwatch(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmList<E>> listener) {
        unwatch(listener);
    }

    private void unwatch(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        Watch.unregister(managed(), this, listener);
    }
}
