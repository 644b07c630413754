/*
 * Holds one shared ChannelState, created once by Channels.create(0).
 */
package unnamed;

public abstract class ChannelDefaults {
    public static final ChannelState emptyChannel = Channels.create(0);
}
