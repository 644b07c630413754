/*
 * Mutable Set backed by an ObjectList, which holds the elements: membership, size, emptiness,
 * clearing and iteration all delegate to it. Bulk changes reject a null collection through
 * getClass, call ensureMutable on the list, then run the superclass's per-element loop. remove
 * also calls ensureMutable before searching. EMPTY wraps ObjectList.EMPTY rather than a fresh
 * list.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MutableObjectSet extends AbstractObjectSet implements Serializable {
    public static final MutableObjectSet EMPTY = new MutableObjectSet(ObjectList.EMPTY);
    public final ObjectList map;

    public MutableObjectSet() {
        super(0);
        final ObjectList list = new ObjectList();
        this.map = list;
    }

    @Override
    public final boolean add(Object obj) {
        // A negative result from the list's add counts as not added, so the set reports false.
        return this.map.add(obj) >= 0;
    }

    @Override
    public final boolean addAll(final Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return (Iterator) (new ElementIterator(this.map, 1));
    }

    @Override
    public final boolean remove(Object obj) {
        final ObjectList list = this.map;
        list.ensureMutable();
        // A missing element gives a negative index; the method returns false and changes nothing
        // further.
        int index = list.indexOf(obj);
        if (index < 0) {
            return false;
        } else {
            list.removeAt(index);
            return true;
        }
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        collection.getClass();
        this.map.ensureMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    /**
     * Shares the given list instead of copying it, so changes made through either one are visible
     * in both; a null list throws at getClass.
     */
    public MutableObjectSet(final ObjectList objectList) {
        super(0);
        objectList.getClass();
        this.map = objectList;
    }

    public MutableObjectSet(final int initialCapacity) {
        super(0);
        final ObjectList list = new ObjectList(initialCapacity);
        this.map = list;
    }
}
