/*
 * Immutable SnapshotBase holding a source provider, a timestamp in nanoseconds and frame metadata.
 * Each is set once by the constructor and returned unchanged by its getter.
 */
package unnamed;

public final class Snapshot extends SnapshotBase {
    public final SourceProvider source;
    public final long timestampNanos;
    public final FrameMetadata metadata;

    public Snapshot(SourceProvider sourceProvider, long timestampNanos, FrameMetadata metadata) {
        this.source = sourceProvider;
        this.timestampNanos = timestampNanos;
        this.metadata = metadata;
    }

    @Override // unnamed.SnapshotBase
    public final long getTimestampNanos() {
        return this.timestampNanos;
    }

    @Override // unnamed.SnapshotBase
    public final SourceProvider getSource() {
        return this.source;
    }

    @Override // unnamed.SnapshotBase
    public final Metadata getMetadata() {
        // Returns the FrameMetadata through the wider Metadata type.
        return this.metadata;
    }
}
