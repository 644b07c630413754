/*
 * Opens a constrained high-speed capture session from a map of outputs. It passes the map's
 * surfaces and the state object to the device handle. If the handle reports failure, it logs a
 * warning, calls a() on the state object and returns yv.Z. On success, it returns an a90 built
 * from the map and the stored provider.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ConstrainedSessionFactory implements c90
{
    public final yp4 provider;
    
    public ConstrainedSessionFactory(final yp4 provider, final CameraExecutors cameraExecutors) {
        this.provider = provider;
    }
    
    @Override
    public final b90 createSession(final CameraDeviceHandle cameraDeviceHandle, final Map map, final j90 j90) {
        // Only the map's values are used, in the map's iteration order; the keys are dropped here.
        final ArrayList<Surface> list = new ArrayList<Surface>(map.size());
        for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            list.add((Surface)entry.getValue());
        }
        // A failed open still returns a result object rather than throwing, so callers must check
        // which one they got.
        if (!cameraDeviceHandle.f0(list, j90)) {
            Log.w("CXCP", "Failed to create ConstrainedHighSpeedCaptureSession from " + cameraDeviceHandle + " for " + j90 + "!");
            j90.a();
            return yv.Z;
        }
        // The full map, keys included, is used here to build the session result.
        final ev2 ev2 = AppContainer.F(map, this.provider);
        return new a90(ea1.X, ev2);
    }
}
