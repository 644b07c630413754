/*
 * Value wrapper around a CameraDeviceHandle for the open camera state. Equality and hashCode defer
 * entirely to that handle, so two instances holding equal handles act as one key in sets and maps.
 */
package unnamed;

public final class CameraStateOpenState implements CameraState {
    public final CameraDeviceHandle cameraDevice;

    public CameraStateOpenState(CameraDeviceHandle cameraDevice) {
        this.cameraDevice = cameraDevice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CameraStateOpenState) {
            return this.cameraDevice.equals(((CameraStateOpenState) obj).cameraDevice);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cameraDevice.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraStateOpen(cameraDevice=" + this.cameraDevice + ')';
    }
}
