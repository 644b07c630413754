/*
 * Read-only ListIterator over a delegate that returns each element cast to String. Navigation
 * calls pass straight through to the delegate. add, set and remove always throw
 * UnsupportedOperationException, so the list cannot be changed through this iterator. The delegate
 * field must be assigned before first use, because nothing here sets it.
 */
package unnamed;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    public ListIterator delegate;

    @Override // java.util.ListIterator
    public final void add(Object ele) {
        // The cast runs before the throw, so a non-String argument fails with ClassCastException
        // instead.
        String element = (String) ele;
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        // A non-String element fails here with ClassCastException.
        return (String) this.delegate.next();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return (String) this.delegate.previous();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object ele) {
        String element = (String) ele;
        throw new UnsupportedOperationException();
    }
}
