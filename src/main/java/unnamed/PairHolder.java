/*
 * Immutable holder that pairs an event payload with a thread configuration.
 */
package unnamed;

public final class PairHolder {
    public final EventPayload payload;
    public final ThreadConfig handler;

    public PairHolder(EventPayload payload, ThreadConfig handler) {
        this.payload = payload;
        this.handler = handler;
    }
}
