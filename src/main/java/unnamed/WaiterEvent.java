/*
 * Wraps one EventData; toString prints it as WaiterEB(event).
 */
package unnamed;

public final class WaiterEvent {
    public final EventData event;

    public WaiterEvent(final EventData eventData) {
        this.event = eventData;
    }

    public String toString() {
        return "WaiterEB(" + this.event + ")";
    }
}
