/*
 * Reaches a CameraBackendFactory through the owner's graph builder, which must be a
 * CameraGraphBuilder. Both the builder and the returned factory are passed to vg.c before the
 * factory is returned.
 */
package unnamed;

public final class ClientHolder {

    public final ClientHolder self = this;
    public final ClientOwner owner;

    public ClientHolder(ClientOwner owner) {
        this.owner = owner;
    }

    public final CameraBackendFactory getBridge() {
        CameraGraphBuilder cameraGraphBuilder = (CameraGraphBuilder) owner.graphBuilder;
        vg.c(cameraGraphBuilder);
        CameraBackendFactory backendFactory = cameraGraphBuilder.captureSession();
        vg.c(backendFactory);
        return backendFactory;
    }
}
