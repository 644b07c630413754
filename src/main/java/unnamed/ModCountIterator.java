/*
 * Single-element iterator over a ModCountHolder's value. The owner's modification count is
 * captured at construction and checked again on next and remove, and any mismatch throws
 * ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class ModCountIterator implements Iterator {
    /**
     * Set by the first next; hasNext is true only before that.
     */
    public boolean consumed;
    public final ModCountHolder owner;
    public final int expectedModCount;

    public ModCountIterator(ModCountHolder modCountHolder) {
        this.owner = modCountHolder;
        this.expectedModCount = ModCountHolder.getModCount(modCountHolder);
    }

    public final void checkForComodification() {
        ModCountHolder modCountHolder = this.owner;
        int currentModCount = ModCountHolder.currentModCount(modCountHolder);
        int expected = this.expectedModCount;
        if (currentModCount != expected) {
            throw new ConcurrentModificationException("ModCount: " + ModCountHolder.modCountValue(modCountHolder) + "; expected: " + expected);
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!this.consumed) {
            // consumed is set before the check, so a next that throws still leaves hasNext false.
            this.consumed = true;
            checkForComodification();
            return this.owner.value;
        }
        // A second next goes to NoSuchElement.fail; the null return is reached only if fail
        // returns.
        NoSuchElement.fail();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        checkForComodification();
        // remove checks the count and then clears the owner, without requiring a prior next.
        this.owner.clear();
    }
}
