/*
 * Mutable record holding an index, a cq1 owner, a detached flag and two to2 states; both non-empty
 * constructors start both states at RESUMED and differ only in detached, which is true with the
 * three-argument form and false with the two-argument one.
 */
package unnamed;

public final class LifecycleRecord {
    public boolean detached;
    public to2 maxState;
    public to2 currentState;
    public int firstExtra, secondExtra, thirdExtra, fourthExtra;
    public cq1 owner;
    public int index;

    public LifecycleRecord() {
    }

    public LifecycleRecord(final int state, cq1 owner, int i) {
        this.index = state;
        this.owner = owner;
        this.detached = true;
        this.currentState = this.maxState = to2.RESUMED;
    }

    public LifecycleRecord(final int state, cq1 owner) {
        this.index = state;
        this.owner = owner;
        this.detached = false;
        this.currentState = this.maxState = to2.RESUMED;
    }
}
