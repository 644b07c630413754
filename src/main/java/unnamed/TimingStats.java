/*
 * Holds eight long timing fields on top of eg0; c copies all eight from src into other, so both
 * must be TimingStats instances or the casts throw ClassCastException.
 */
package unnamed;

public final class TimingStats extends eg0 {
    public long maxTime;
    public long minTime;
    public long sampleCount;
    public long startTime;
    public long endTime;
    public long lastTime;
    public long offset;
    public long totalTime;

    @Override
    public final void c(eg0 src, eg0 other) {
        TimingStats stats = (TimingStats) src;
        TimingStats stats2 = (TimingStats) other;
        stats2.totalTime = stats.totalTime;
        stats2.maxTime = stats.maxTime;
        stats2.minTime = stats.minTime;
        stats2.sampleCount = stats.sampleCount;
        stats2.startTime = stats.startTime;
        stats2.endTime = stats.endTime;
        stats2.lastTime = stats.lastTime;
        stats2.offset = stats.offset;
    }

    public TimingStats(int tag, boolean pool) {
        // Passes tag and pool unchanged to eg0.
        super(tag, pool);
    }
}
