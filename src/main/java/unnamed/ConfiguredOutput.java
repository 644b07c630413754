/*
 * Value object that ties a stream id to a DeferrableSurface and a CameraGraph2. equals and
 * hashCode both combine the same three fields, and toString prints the id through
 * StreamIds.format.
 */
package unnamed;

import java.util.Objects;

public final class ConfiguredOutput {
    public final DeferrableSurface deferrableSurface;
    public final CameraGraph2 graph;
    public final int streamId;

    public ConfiguredOutput(int streamId, DeferrableSurface deferrableSurface, CameraGraph2 graph) {
        // Only the surface is null-checked. The graph may be null, and hashCode handles that case.
        Objects.requireNonNull(deferrableSurface);
        this.streamId = streamId;
        this.deferrableSurface = deferrableSurface;
        this.graph = graph;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfiguredOutput)) {
            return false;
        }
        ConfiguredOutput configuredOutput = (ConfiguredOutput) obj;
        // The graph is compared by identity.
        if (this.streamId == configuredOutput.streamId && Objects2.areEqual(this.deferrableSurface, configuredOutput.deferrableSurface) && this.graph == configuredOutput.graph) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.streamId) * 31;
        int surfaceHashCode = this.deferrableSurface.hashCode();
        int i = (hashCode + surfaceHashCode) * 31;
        CameraGraph2 cameraGraph = this.graph;
        // A null graph adds 0. Example: streamId 5, surface hash 7 and no graph give (5*31 + 7)*31
        // = 162*31 = 5022.
        return i + (cameraGraph == null ? 0 : cameraGraph.hashCode());
    }

    @Override
    public final String toString() {
        return "ConfiguredOutput(streamId=" + StreamIds.format(this.streamId) + ", deferrableSurface=" + this.deferrableSurface + ", graph=" + this.graph + ')';
    }
}
