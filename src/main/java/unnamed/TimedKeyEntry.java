/*
 * Immutable pairing of a source identity and a label with a time-to-live in milliseconds, stored
 * as given.
 */
package unnamed;

public final class TimedKeyEntry {
    public final Identity source;
    public final String label;
    public final long ttlMillis;

    public TimedKeyEntry(Identity identity, String label, long ttlMillis) {
        this.source = identity;
        this.label = label;
        this.ttlMillis = ttlMillis;
    }
}
