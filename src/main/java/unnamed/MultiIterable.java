package unnamed;

import java.util.Iterator;

/**
 * {@link Iterable} adapter over an array, an iterable, an iterator, a wrapped
 * value or a character sequence, chosen by {@code kind}.
 */
public final class MultiIterable
implements EntryStream
{
	public final int kind;
	public final Object base;

	public MultiIterable(int kind, Object base) {
		this.kind = kind;
		this.base = base;
	}

	@Override
	public final Iterator iterator() {
		// Kind 2 returns the same iterator on every call, so it can be traversed only once. Any
		// kind above 3 treats base as a CharSequence.
		switch (kind) {
			case 0:  return new ArrayIterator((Object[]) base);
			case 1:  return ((Iterable) base).iterator();
			case 2:  return (Iterator) base;
			case 3:  return new ValueIterator( 0, base);
			default: return new CharIterator((CharSequence) base);
		}
	}
}
