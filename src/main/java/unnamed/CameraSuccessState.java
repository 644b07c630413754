/*
 * Wraps the camera of a successful camera state as a value object, with equality based on the
 * camera reference and a readable Success(...) text.
 */
package unnamed;

public final class CameraSuccessState implements CameraState {
    public final Camera activeCamera;

    public CameraSuccessState(Camera camera) {
        this.activeCamera = camera;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraSuccessState)) {
            return false;
        }
        // Compares references rather than calling equals, so two states match only when they hold
        // the very same camera object.
        return this.activeCamera == ((CameraSuccessState) obj).activeCamera;
    }

    @Override
    public final int hashCode() {
        return this.activeCamera.hashCode();
    }

    @Override
    public final String toString() {
        String cameraText = String.valueOf(this.activeCamera);
        return new StringBuilder(cameraText.length() + 28).append("Success(activeCamera=").append(cameraText).append(")").toString();
    }
}
