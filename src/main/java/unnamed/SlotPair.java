/*
 * Holds two mutable CameraDeviceSetupImpl references, first and second.
 */
package unnamed;

public final class SlotPair {
    public CameraDeviceSetupImpl first;
    public CameraDeviceSetupImpl second;
}
