/*
 * Holds the default channel buffer size, read once at class load from the
 * kotlinx.coroutines.channels.defaultBuffer system property. The read is given 64 and the bounds 1
 * and 2147483646, and the long result is narrowed to int.
 */
package unnamed;

public final class ChannelDefaults2 {
    public final static ChannelDefaults2 instance = new ChannelDefaults2();
    public final static int defaultBuffer;

    static {
        defaultBuffer = (int) SystemPropertyReader.systemPropertyLong(64, 1, 2147483646, "kotlinx.coroutines.channels.defaultBuffer");
    }
}
