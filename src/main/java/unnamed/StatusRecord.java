package unnamed;

public final class StatusRecord {
    public final String label;
    public final boolean enabled;
    public final long timeoutMillis;

    /**
     * Arguments come as timeout, label, enabled, which is not the field order.
     */
    public StatusRecord(long j, String str, boolean z) {
        this.label = str;
        this.enabled = z;
        this.timeoutMillis = j;
    }
}
