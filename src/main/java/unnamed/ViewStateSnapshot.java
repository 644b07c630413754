/*
 * Snapshot record holding ten long values, which can be copied as a whole from one record into
 * another.
 */
package unnamed;

public final class ViewStateSnapshot extends SnapshotRecord {
    public long valueE;
    public long valueF;
    public long valueG;
    public long valueH;
    public long valueI;
    public long valueJ;
    public long valueK;
    public long valueL;
    public long valueM;
    public long valueN;

    /**
     * Works only on its two arguments, not on this instance, and copies all ten fields. Both
     * arguments must be ViewStateSnapshot objects, or the casts throw ClassCastException.
     */
    @Override
    public final void copyFrom(SnapshotRecord source, SnapshotRecord target) {
        ViewStateSnapshot from = (ViewStateSnapshot) source;
        ViewStateSnapshot to = (ViewStateSnapshot) target;
        to.valueE = from.valueE;
        to.valueF = from.valueF;
        to.valueG = from.valueG;
        to.valueH = from.valueH;
        to.valueI = from.valueI;
        to.valueJ = from.valueJ;
        to.valueK = from.valueK;
        to.valueL = from.valueL;
        to.valueM = from.valueM;
        to.valueN = from.valueN;
    }

    /**
     * Both constructor arguments pass unchanged to the parent record.
     */
    public ViewStateSnapshot(int i, boolean z) {
        super(i, z);
    }
}
