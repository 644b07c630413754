/*
 * Camera event asking to open a virtual camera, carrying the shared camera ids, a graph listener
 * and a foreground observer.
 */
package unnamed;

import java.util.List;

public final class OpenRequest extends CameraEvent {
    public final VirtualCamera virtualCamera;
    public final List sharedCameraIds;
    public final GraphListener graphListener;
    public final ForegroundObserver isForegroundObserver;

    public OpenRequest(VirtualCamera virtualCamera, List list, GraphListener graphListener, ForegroundObserver foregroundObserver) {
        this.virtualCamera = virtualCamera;
        this.sharedCameraIds = list;
        this.graphListener = graphListener;
        this.isForegroundObserver = foregroundObserver;
    }

    public boolean equals(Object obj) {
        boolean matches;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenRequest)) {
            return false;
        }
        OpenRequest openRequest = (OpenRequest) obj;
        // Only the id list is compared by value; the camera, listener and observer must be the
        // very same instances.
        if (this.virtualCamera == openRequest.virtualCamera && this.sharedCameraIds.equals(openRequest.sharedCameraIds) && this.graphListener == openRequest.graphListener) {
            matches = true;
        } else {
            matches = false;
        }
        if (matches) {
            return this.isForegroundObserver == openRequest.isForegroundObserver;
        }
        return false;
    }

    public int hashCode() {
        // Folds the camera, id list and listener hashes by repeatedly multiplying by 31 and
        // adding. It multiplies by 31 once more and passes that value, with 31 and false, through
        // HashCodes.combine, then adds the observer hash.
        return this.isForegroundObserver.hashCode() + HashCodes.combine((this.graphListener.hashCode() + ((this.sharedCameraIds.hashCode() + (this.virtualCamera.hashCode() * 31)) * 31)) * 31, 31, false);
    }

    public String toString() {
        // The text names the event RequestOpen and always reports isPrewarm=false, since the class
        // keeps no such field.
        return "RequestOpen(virtualCamera=" + this.virtualCamera + ", sharedCameraIds=" + this.sharedCameraIds + ", graphListener=" + this.graphListener + ", isPrewarm=false, isForegroundObserver=" + this.isForegroundObserver + ')';
    }
}
