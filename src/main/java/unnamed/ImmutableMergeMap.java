/*
 * Immutable map from String keys to runs of values, all held in one flat array. The merge
 * constructor combines two maps in one ordered pass, copying whole the value runs of keys found in
 * only one input and merging the runs of shared keys without duplicates, then compacts both
 * arrays. entryAt lets the merge walk each input by index, and hashCode and toString are computed
 * once and cached.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImmutableMergeMap extends AbstractMap {
    public static final KeyComparator KEY_COMPARATOR = new KeyComparator(6);
    public final NodeView entrySetView = new NodeView(this, -1);
    public Integer cachedHashCode = null;
    public String cachedString = null;
    /**
     * The first offsets[0] slots hold the key entries, each valued with a NodeView of its own
     * index; the values of all keys follow, run after run.
     */
    public final Object[] entries;
    /**
     * offsets[0] is the key count and also where the first value run starts; the run of key k
     * spans entries offsets[k] up to offsets[k + 1].
     */
    public final int[] offsets;

    public ImmutableMergeMap(ImmutableMergeMap immutableMergeMap, ImmutableMergeMap immutableMergeMap2) {
        int i;
        Object i2;
        int i3;
        int size = immutableMergeMap.size() + immutableMergeMap2.size();
        int size2 = size + 1;
        // Sized for the case of no shared keys or values: the sum of both inputs' full lengths,
        // keys plus values.
        Object[] objArr = new Object[immutableMergeMap.offsets[immutableMergeMap.size()] + immutableMergeMap2.offsets[immutableMergeMap2.size()]];
        int[] iArr = new int[size2];
        // Value writing starts after a slot for every key of both inputs; unused key slots are
        // removed after the loop.
        iArr[0] = size;
        Map.Entry entryAt = immutableMergeMap.entryAt(0);
        Map.Entry entryAt2 = immutableMergeMap2.entryAt(0);
        int i4 = 0;
        int i5 = 0;
        int i6 = 0;
        // Sorted-merge walk: each pass takes the smaller key, or both when they are equal, and
        // fills key slot i6; i5 indexes the first input and i4 the second.
        while (entryAt != null || entryAt2 != null) {
            int i7 = i6 + 1;
            if (entryAt != null && entryAt2 != null) {
                int compareTo = ((String) entryAt.getKey()).compareTo((String) entryAt2.getKey());
                if (compareTo == 0) {
                    i4++;
                    i5++;
                    objArr[i6] = new AbstractMap.SimpleImmutableEntry(entryAt.getKey(), new NodeView(this, i6));
                    NodeView v = (NodeView) entryAt.getValue();
                    NodeView v2 = (NodeView) entryAt2.getValue();
                    int i8 = 0;
                    int i9 = 0;
                    while (true) {
                        // Once one value run is used up, i is forced to 1 or -1 so the other run
                        // is drained without comparing.
                        if (i8 < v.end() - v.start() || i9 < v2.end() - v2.start()) {
                            if (i8 == v.end() - v.start()) {
                                i = 1;
                            } else if (i9 == v2.end() - v2.start()) {
                                i = -1;
                            } else {
                                i = 0;
                            }
                            int compare = i == 0 ? ValueComparators.DEFAULT.compare(v.owner.entries[v.start() + i8], v2.owner.entries[v2.start() + i9]) : i;
                            if (compare < 0) {
                                int i10 = i8 + 1;
                                i2 = v.owner.entries[v.start() + i8];
                                i3 = i10;
                            } else {
                                i2 = v2.owner.entries[v2.start() + i9];
                                i9++;
                                // Equal values advance both runs but are written once, so [a, b]
                                // and [b, c] merge to [a, b, c].
                                if (compare == 0) {
                                    i8++;
                                    i3 = i8;
                                } else {
                                    i3 = i8;
                                }
                            }
                            objArr[size] = i2;
                            size++;
                            i8 = i3;
                        } else {
                            // This key's run ends at the current write position.
                            iArr[i7] = size;
                            entryAt = immutableMergeMap.entryAt(i5);
                            entryAt2 = immutableMergeMap2.entryAt(i4);
                            i6 = i7;
                            break;
                        }
                    }
                } else {
                    // Ties are handled above, so here the second input's key is smaller and its
                    // run is copied whole.
                    if (compareTo >= 0) {
                        i4++;
                        size = copyEntry(entryAt2, i6, size, objArr, iArr);
                        entryAt2 = immutableMergeMap2.entryAt(i4);
                    } else {
                        i5++;
                        size = copyEntry(entryAt, i6, size, objArr, iArr);
                        entryAt = immutableMergeMap.entryAt(i5);
                    }
                    i6 = i7;
                }
            } else if (entryAt != null) {
                i5++;
                size = copyEntry(entryAt, i6, size, objArr, iArr);
                entryAt = immutableMergeMap.entryAt(i5);
                i6 = i7;
            } else {
                i4++;
                size = copyEntry(entryAt2, i6, size, objArr, iArr);
                entryAt2 = immutableMergeMap2.entryAt(i4);
                i6 = i7;
            }
        }
        // Values were written after the reserved key slots; move them down behind the actual keys.
        int i11 = iArr[0];
        // i12 counts unused key slots, one per shared key: 3 and 2 keys with one shared give 4
        // keys and i12 = 1.
        int i12 = i11 - i6;
        if (i12 != 0) {
            int i13 = 0;
            while (i13 <= i6) {
                // Values move down by i12 slots, so every offset does too.
                iArr[i13] = iArr[i13] - i12;
                i13++;
            }
            int i14 = iArr[i6];
            int i15 = i14 - i6;
            Object[] objArr2 = objArr;
            // A smaller array is allocated only when the slack is large; the keys are copied into
            // it first.
            if (shouldTrim(objArr.length, i14)) {
                objArr2 = new Object[i14];
                System.arraycopy(objArr, 0, objArr2, 0, i6);
            }
            System.arraycopy(objArr, i11, objArr2, i6, i15);
            objArr = objArr2;
        }
        this.entries = objArr;
        int i16 = iArr[0] + 1;
        // The offsets array was sized for the unmerged key count and is trimmed by the same rule.
        this.offsets = shouldTrim(iArr.length, i16) ? Arrays.copyOf(iArr, i16) : iArr;
    }

    public static boolean shouldTrim(int i, int i2) {
        // True when the array has more than 16 slots and over 10/9 of the needed length: 40 slots
        // for 30 needed gives 360 > 300, so trim.
        return i > 16 && i * 9 > i2 * 10;
    }

    /**
     * Copies one entry's whole value run to position i2, puts a new key entry at slot i pointing
     * to this map, records the run end in offsets[i + 1] and returns the next free value position.
     */
    public final int copyEntry(Map.Entry entry, int i, int i2, Object[] objArr, int[] iArr) {
        NodeView v = (NodeView) entry.getValue();
        int i3 = v.end() - v.start();
        System.arraycopy(v.owner.entries, v.start(), objArr, i2, i3);
        objArr[i] = new AbstractMap.SimpleImmutableEntry(entry.getKey(), new NodeView(this, i));
        iArr[i + 1] = i2 + i3;
        return i2 + i3;
    }

    public final Map.Entry entryAt(int i) {
        // Null past the last key ends the merge walk over that input.
        if (i < this.offsets[0]) {
            return (Map.Entry) this.entries[i];
        }
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return this.entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        if (this.cachedHashCode == null) {
            this.cachedHashCode = Integer.valueOf(super.hashCode());
        }
        return this.cachedHashCode.intValue();
    }

    @Override // java.util.AbstractMap
    public final String toString() {
        if (this.cachedString == null) {
            this.cachedString = super.toString();
        }
        return this.cachedString;
    }

    /**
     * Builds the empty map: no key slots, offsets {0} and an empty entries array.
     */
    public ImmutableMergeMap() {
        List list = Collections.EMPTY_LIST;
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw IterationErrors.unexpectedElement(iterator);
        }
        int size = list.size();
        Object[] objArr = new Object[size];
        Iterator iterator2 = list.iterator();
        if (iterator2.hasNext()) {
            throw IterationErrors.unexpectedElement(iterator2);
        }
        int[] iArr = {0};
        this.entries = shouldTrim(size, 0) ? Arrays.copyOf(objArr, 0) : objArr;
        this.offsets = iArr;
    }
}
