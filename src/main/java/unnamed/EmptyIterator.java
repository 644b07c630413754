/*
 * Iterator over nothing: hasNext is always false and next always throws NoSuchElementException,
 * whatever kind holds.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator {

	public static final EmptyIterator EMPTY = new EmptyIterator(0);
	public final int kind;

	public EmptyIterator(int kind) {
		this.kind = kind;
	}

	@Override
	public final boolean hasNext() {
		switch (kind) {
			case 0:
				return false;
			default:
				return false;
		}
	}

	@Override
	public final Object next() {
		switch (kind) {
			case 0:
				throw new NoSuchElementException();
			default:
				throw new NoSuchElementException();
		}
	}

	@Override
	public final void remove() {
		// kind only changes remove: 0, as in EMPTY, throws IllegalStateException, and any other
		// value throws UnsupportedOperationException.
		switch (kind) {
			case 0:
				throw new IllegalStateException();
			default:
				throw new UnsupportedOperationException();
		}
	}
}
