/*
 * Camera event naming the camera to close; two events are equal only when they hold the same
 * camera instance.
 */
package unnamed;

public final class RequestCloseEvent extends CameraEvent {
    public final Camera activeCamera;

    public RequestCloseEvent(Camera activeCamera) {
        this.activeCamera = activeCamera;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RequestCloseEvent)) {
            return false;
        } else {
            return this.activeCamera == ((RequestCloseEvent) obj).activeCamera;
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since the same instance gives the same hash; a null camera
        // throws NullPointerException here.
        return this.activeCamera.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestClose(activeCamera=" + this.activeCamera + ")";
    }
}
