/*
 * Holds a camera graph together with SlotEntry instances built for values 2 through 10, one per
 * field, plus a SlotGroup built with 1. All are created in the constructor and never reassigned.
 */
package unnamed;

public final class SlotCache {
    public final SlotEntry slot10;
    public final SlotEntry slot2;
    public final SlotEntry slot3;
    public final SlotEntry slot4;
    public final SlotEntry slot5;
    public final SlotEntry slot6;
    public final SlotEntry slot7;
    public final SlotEntry slot8;
    public final SlotEntry slot9;
    /**
     * Built with 1, the one value not given to any SlotEntry.
     */
    public final SlotGroup fallbackSlot;
    public final CameraGraph owner;

    public SlotCache(CameraGraph cameraGraph) {
        this.owner = cameraGraph;
        this.slot2 = new SlotEntry(2);
        this.slot3 = new SlotEntry(3);
        this.slot4 = new SlotEntry(4);
        this.slot5 = new SlotEntry(5);
        this.slot6 = new SlotEntry(6);
        this.slot7 = new SlotEntry(7);
        this.slot8 = new SlotEntry(8);
        this.slot9 = new SlotEntry(9);
        this.slot10 = new SlotEntry(10);
        this.fallbackSlot = new SlotGroup(1);
    }
}
