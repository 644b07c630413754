/*
 * Index-based iterator over a native Realm collection: kind 0 treats it as an OsMap and returns
 * entries from the abstract elementAt, and any other kind treats it as an OsSet and returns
 * valueAt. The bound is read from the collection on every call, so both hasNext and next see its
 * current state.
 */
package unnamed;

import io.realm.internal.OsMap;
import io.realm.internal.OsSet;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class RealmCollectionIterator implements Iterator {
    public final int kind;
    public int position;
    public final NativeCollection collection;
    public final RealmInstance realm;

    public RealmCollectionIterator(NativeCollection collection, RealmInstance realm, int kind) {
        this.kind = kind;
        // Starts at -1 so the first next() advances to index 0.
        this.position = -1;
        this.collection = collection;
        this.realm = realm;
    }

    /**
     * Default element read for the set case; subclasses may override it.
     */
    public Object valueAt(int i) {
        return ((OsSet) this.collection).H(i);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.position + 1 < ((OsMap) this.collection).q();
            default:
                return this.position + 1 < ((OsSet) this.collection).Y();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0: {
                this.position++;
                long size = ((OsMap) this.collection).q();
                if (this.position < size) {
                    return elementAt(this.position);
                }
                // position has already advanced, so a failed call still moves it forward.
                throw new NoSuchElementException("Cannot access index " + this.position + " when size is " + size + ". Remember to check hasNext() before using next().");
            }
            default: {
                this.position++;
                long size = ((OsSet) this.collection).Y();
                if (this.position < size) {
                    return valueAt(this.position);
                }
                throw new NoSuchElementException("Cannot access index " + this.position + " when size is " + size + ". Remember to check hasNext() before using next().");
            }
        }
    }

    public abstract Map.Entry elementAt(int i);
}
