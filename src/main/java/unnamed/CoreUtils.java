/*
 * Decides which boxes stay selected. Records already marked selected are grouped by key. Within
 * each group, a box stays selected only if its bounds are finite and well ordered and it is at
 * least 70% of the group's median height. It also needs no horizontally overlapping valid box from
 * the whole input that starts just below it and reaches clearly further down. isValidBounds is the
 * shared bounds test for both candidates and those neighbouring boxes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

/**
 * The shelf-box helpers of the SKU detector.
 */
public abstract class CoreUtils {

    /**
     * Accepts a box only when all four edges are finite and it has positive width and height. NaN
     * edges fail too, since every comparison with NaN is false, and zero-size boxes are rejected.
     */
    public static final boolean isValidBounds(BoxGeometry boxGeometry) {
        float left = boxGeometry.left;
        float bottom = boxGeometry.bottom;
        float right = boxGeometry.right;
        float top = boxGeometry.top;
        if (Math.abs(left) <= Float.MAX_VALUE && Math.abs(top) <= Float.MAX_VALUE && Math.abs(right) <= Float.MAX_VALUE && Math.abs(bottom) <= Float.MAX_VALUE && right > boxGeometry.left && bottom > top) {
            return true;
        }
        return false;
    }

    /**
     * Returns a mask aligned with the input list. An entry stays false unless its record is
     * selected and its box passes the group checks. An empty list yields an empty mask.
     */
    public static final boolean[] computeSelectedBoxes(ArrayList boxRecordList) {
        boolean[] selectionMask = new boolean[boxRecordList.size()];
        // Geometries of every record, selected or not, later serve as the neighbours that can
        // deselect a box.
        ArrayList totalBoxes = new ArrayList(CollectionsKt.collectionSizeOrDefault(boxRecordList, 10));
        for (BoxRecord record : (ArrayList<BoxRecord>) boxRecordList) {
            totalBoxes.add(record.box);
        }
        IntRange indices = CollectionsKt.getIndices(boxRecordList);
        ArrayList chosenIndices = new ArrayList();
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            Object boxIndex = it.next();
            if (((BoxRecord) boxRecordList.get(((Number) boxIndex).intValue())).selected) {
                chosenIndices.add(boxIndex);
            }
        }
        // Insertion-ordered map from group key to the input positions of selected records; a null
        // key forms its own group.
        LinkedHashMap boxesGroupedByKey = new LinkedHashMap();
        for (Object boxIndex : chosenIndices) {
            Long groupKey = ((BoxRecord) boxRecordList.get(((Number) boxIndex).intValue())).groupKey;
            Object groupList = boxesGroupedByKey.get(groupKey);
            if (groupList == null) {
                groupList = new ArrayList();
                boxesGroupedByKey.put(groupKey, groupList);
            }
            ((List) groupList).add(boxIndex);
        }
        Iterator groups = boxesGroupedByKey.values().iterator();
        while (groups.hasNext()) {
            Iterable indexList = (List) groups.next();
            ArrayList boxList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indexList, 10));
            for (Number number : (Iterable<Number>) indexList) {
                boxList.add(((BoxRecord) boxRecordList.get(number.intValue())).box);
            }
            // Positions within the group start false, so invalid or short boxes end up unselected.
            boolean[] groupMask = new boolean[boxList.size()];
            IntRange groupIndices = CollectionsKt.getIndices(boxList);
            ArrayList validIndices = new ArrayList();
            Iterator groupIt = groupIndices.iterator();
            while (groupIt.hasNext()) {
                Object index = groupIt.next();
                if (isValidBounds((BoxGeometry) boxList.get(((Number) index).intValue()))) {
                    validIndices.add(index);
                }
            }
            if (!validIndices.isEmpty()) {
                ArrayList heights = new ArrayList(CollectionsKt.collectionSizeOrDefault(validIndices, 10));
                for (Number number : (ArrayList<Number>) validIndices) {
                    BoxGeometry box = (BoxGeometry) boxList.get(number.intValue());
                    heights.add(Float.valueOf(box.bottom - box.top));
                }
                List sortedHeights = CollectionsKt.sorted(heights);
                // Takes the element at size/2, the upper middle for even counts. For example,
                // heights 40, 50, 100, 110 give 100, so the cut-off is 70 and only the last two
                // pass.
                float medianHeight = ((Number) sortedHeights.get(sortedHeights.size() / 2)).floatValue();
                // Only boxes at least 70% of the median height are considered
                ArrayList tallIndices = new ArrayList();
                for (Object index : validIndices) {
                    BoxGeometry box = (BoxGeometry) boxList.get(((Number) index).intValue());
                    if (box.bottom - box.top >= 0.7f * medianHeight) {
                        tallIndices.add(index);
                    }
                }
                if (!tallIndices.isEmpty()) {
                    // Neighbours are all valid boxes of the whole input, the current one included.
                    // That self-comparison never deselects, because its gap equals minus its
                    // height, outside the 20% window.
                    ArrayList references = new ArrayList();
                    for (Object box : totalBoxes) {
                        if (isValidBounds((BoxGeometry) box)) {
                            references.add(box);
                        }
                    }
                    if (references.isEmpty()) {
                        references = new ArrayList(CollectionsKt.collectionSizeOrDefault(tallIndices, 10));
                        for (Number number : (ArrayList<Number>) tallIndices) {
                            references.add((BoxGeometry) boxList.get(number.intValue()));
                        }
                    }
                    for (Number number : (ArrayList<Number>) tallIndices) {
                        int index = number.intValue();
                        boolean keep;
                        boxSearch: {
                            if (!references.isEmpty()) {
                                for (BoxGeometry other : (ArrayList<BoxGeometry>) references) {
                                    BoxGeometry current = (BoxGeometry) boxList.get(index);
                                    float overlapEnd = Math.min(current.right, other.right);
                                    float currentLeft = current.left;
                                    float otherLeft = other.left;
                                    // Skips neighbours whose horizontal overlap is at most half
                                    // the narrower of the two widths.
                                    if (overlapEnd - Math.max(currentLeft, otherLeft) <= Math.min(current.right - currentLeft, other.right - otherLeft) * 0.5f) {
                                        continue;
                                    }
                                    // A horizontally overlapping box starting right below this one and
                                    // extending clearly further down deselects it
                                    float otherTop = other.top;
                                    float currentBottom = current.bottom;
                                    float gapTop = otherTop - currentBottom;
                                    float currentHeight = currentBottom - current.top;
                                    // A gap within 20% of the current height either way counts as
                                    // starting right below. For example, current 0..100 and
                                    // neighbour 105..200 give a gap of 5, within 20. Since 200
                                    // exceeds 100 + 0.35 × 95 = 133.25, the current box is
                                    // deselected.
                                    if (gapTop <= 0.2f * currentHeight && -0.2f * currentHeight <= gapTop) {
                                        float otherBottom = other.bottom;
                                        if (otherBottom > Math.min(currentHeight, otherBottom - otherTop) * 0.35f + currentBottom) {
                                            keep = false;
                                            break boxSearch;
                                        }
                                    }
                                }
                            }
                            // Reached only when no neighbour triggered the break, so the box stays
                            // selected.
                            keep = true;
                        }
                        groupMask[index] = keep;
                    }
                }
            }
            // Copies the group mask back to the original input positions in group order. The
            // counter only turns negative after int overflow, where the Kotlin helper throws.
            int idIndex = 0;
            for (Object numericIndex : indexList) {
                int nextIndex = idIndex + 1;
                if (idIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                selectionMask[((Number) numericIndex).intValue()] = groupMask[idIndex];
                idIndex = nextIndex;
            }
        }
        return selectionMask;
    }
}
