/*
 * Read-only iterator over String keys. It is built either over a KeyedStore's entry keys or
 * without a source, leaving the caller to fill in delegate. Both modes forward hasNext and next to
 * delegate and reject remove.
 */
package unnamed;

import java.util.Iterator;

public final class KeyIterator implements Iterator {
    public final int mode;
    /**
     * Left null by the no-argument constructor, so it must be assigned before hasNext or next is
     * called.
     */
    public Iterator delegate;

    public KeyIterator(KeyedStore store) {
        this.mode = 1;
        this.delegate = store.entries.keySet().iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                // The cast means a non-String key throws ClassCastException.
                return (String) this.delegate.next();
            default:
                return (String) this.delegate.next();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException("Remove not supported");
        }
    }

    public KeyIterator() {
        this.mode = 0;
    }
}
