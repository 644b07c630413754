/*
 * Shows a contiguous range of another BaseList without copying: index i reads backing index offset
 * + i after a check against the window's own size. A sublist of a window is built on the same
 * backing list with the offsets added, so nested windows read the original list directly.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class ListWindow extends BaseList implements RandomAccess {
    public final BaseList backing;
    public final int offset;
    public final int size;

    public ListWindow(BaseList list, int fromIndex, int toIndex) {
        super(0);
        this.backing = list;
        this.offset = fromIndex;
        // The range is checked against the backing list before size is stored; e.g. fromIndex 2
        // and toIndex 5 give offset 2 and size 3.
        CommonHelpers.checkRange(fromIndex, toIndex, list.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override // unnamed.BaseList
    public final int getSize() {
        return this.size;
    }

    @Override // unnamed.BaseList
    public final Object get(int index) {
        int currentSize = this.size;
        if (index < 0 || index >= currentSize) {
            ListMapper.throwIndexOutOfBounds(StringConcat.joinValues(index, currentSize, "index: ", ", size: "));
            return null;
        }
        return this.backing.get(this.offset + index);
    }

    @Override // unnamed.BaseList
    public final List subList(int fromIndex, int toIndex) {
        CommonHelpers.checkRange(fromIndex, toIndex, this.size);
        BaseList list = this.backing;
        int start = this.offset;
        // Offsets add up, e.g. a window at offset 2 asked for subList(1, 3) becomes a window over
        // backing indices 3 to 5.
        return new ListWindow(list, fromIndex + start, start + toIndex);
    }
}
