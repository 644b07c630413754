/*
 * Immutable span from startTime to endTime with a boxed step that can be null; the constructor
 * stores the values without checks.
 */
package unnamed;

public final class TimeWindow {
    public final long startTime;
    public final long endTime;
    public final Long step;

    public TimeWindow(long from, long to, Long step) {
        this.startTime = from;
        this.endTime = to;
        this.step = step;
    }
}
