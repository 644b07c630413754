/*
 * Immutable record of a label, an enabled flag and a timeout in milliseconds. The constructor
 * takes the timeout first.
 */
package unnamed;

public final class StatusRecord {
    public final String label;
    public final boolean enabled;
    public final long timeoutMillis;

    public StatusRecord(long timeoutMillis, String label, boolean enabled) {
        this.label = label;
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
    }
}
