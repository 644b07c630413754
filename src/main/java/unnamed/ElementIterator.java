/*
 * Iterates an ObjectList in index order. The kind value decides what each next() yields: 0 yields
 * a ListElement built from the list and the index, 1 yields the entry in the list's elements
 * array, and any other value yields the entry in its values array. The constructor snapshots the
 * list's modCount into expectedModCount, and every next() calls checkModification before it reads
 * anything. The cursor, lastReturned and refresh() members are inherited.
 */
package unnamed;

import java.util.Iterator;

public final class ElementIterator extends IndexedList
implements Iterator,
Sized {
    public final int kind;

    public ElementIterator(ObjectList objectList, int kind) {
        super(0);
        this.kind = kind;
        this.list = objectList;
        // -1 means nothing has been returned yet; next() sets it to the index it has just handed
        // out.
        this.lastReturned = -1;
        this.expectedModCount = objectList.modCount;
        this.refresh();
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object element = null;
        switch (kind) {
            case 0: {
                this.checkModification();
                int index = this.cursor;
                ObjectList objectList = (ObjectList)this.list;
                // The bound is the list's size field, not the length of an array. For example,
                // with size 3 a cursor of 3 ends the iteration and reaches NoSuchElement.raise().
                if (index < objectList.size) {
                    this.cursor = index + 1;
                    this.lastReturned = index;
                    // Each call builds a new ListElement that holds the list and the index, not
                    // the element value.
                    element = new ListElement(objectList, index);
                    this.refresh();
                } else {
                    NoSuchElement.raise();
                }
                return element;
            }
            case 1: {
                this.checkModification();
                int index = this.cursor;
                ObjectList objectList = (ObjectList)this.list;
                if (index < objectList.size) {
                    this.cursor = index + 1;
                    this.lastReturned = index;
                    element = objectList.elements[index];
                    this.refresh();
                } else {
                    NoSuchElement.raise();
                }
                return element;
            }
            default: {
                this.checkModification();
                int index = this.cursor;
                ObjectList objectList = (ObjectList)this.list;
                if (index < objectList.size) {
                    this.cursor = index + 1;
                    this.lastReturned = index;
                    Object[] values = objectList.values;
                    element = values[this.lastReturned];
                    this.refresh();
                } else {
                    NoSuchElement.raise();
                }
                return element;
            }
        }
    }
}
