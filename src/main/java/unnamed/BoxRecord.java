package unnamed;

/**
 * A box for CoreUtils.computeSelectedBoxes: its geometry, the key it is grouped by (the SKU id)
 * and whether it is a candidate at all (a confident classification).
 */
public final class BoxRecord {
    public final BoxGeometry box;
    public final Long groupKey;
    public final boolean selected;

    public BoxRecord(BoxGeometry box, long groupKey, boolean selected) {
        this.box = box;
        this.groupKey = groupKey;
        this.selected = selected;
    }
}
