/*
 * ArrayList whose object-based contains, indexOf, lastIndexOf and remove return false or -1 at
 * once for any argument that is not a ListElement. A null argument counts as a non-ListElement, so
 * contains(null) is false even after null was added.
 */
package unnamed;

import java.util.ArrayList;

// Lookups and removals only consider ListElement values
public final class TypedArrayList extends ArrayList implements ElementList {
    public final boolean contains(Object obj) {
        if (!(obj instanceof ListElement)) {
            return false;
        }
        return super.contains((ListElement) obj);
    }

    public final int indexOf(Object obj) {
        if (!(obj instanceof ListElement)) {
            return -1;
        }
        return super.indexOf((ListElement) obj);
    }

    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ListElement)) {
            return -1;
        }
        return super.lastIndexOf((ListElement) obj);
    }

    public final boolean remove(Object obj) {
        if (!(obj instanceof ListElement)) {
            return false;
        }
        return super.remove((ListElement) obj);
    }

    /**
     * A negative capacity makes ArrayList throw IllegalArgumentException.
     */
    public TypedArrayList(int initialCapacity) {
        super(initialCapacity);
    }
}
