/*
 * Hands out camera services from a shared component and builds camera graphs. The two getters read
 * their providers while holding lock, and both throw once disposed is true. createGraph builds a
 * new graph component for the given config and listener, inside a system trace section named after
 * the camera id. Each instance takes a number from a shared counter, which toString shows.
 */
package unnamed;

import android.os.Trace;

public final class CameraGraphBuilder {
   public boolean disposed;
   public final CameraComponent cameraContext;
   public final int instanceId;
   public final Object lock;

   public CameraGraphBuilder(CameraComponent cameraContext) {
      this.cameraContext = cameraContext;
      IdCounter counter = CameraPipeIds.counter;
      counter.getClass();
      // The atomic increment on the shared counter gives each instance a distinct id, even when
      // instances are constructed concurrently.
      this.instanceId = IdCounter.UPDATER.incrementAndGet(counter);
      this.lock = new Object();
   }

   public final CameraDeviceSource getCameraDevice() {
      CameraDeviceSource devices;
      synchronized (this.lock) {
         // Reading disposed under the same lock keeps the check and the provider lookup atomic
         // with respect to other holders of lock.
         if (this.disposed) {
            throw new IllegalStateException("Check failed.");
         }
         devices = (CameraDeviceSource)this.cameraContext.cameraDevicesProvider.get();
      }
      return devices;
   }

   public final CameraBackendFactory getCaptureSession() {
      CameraBackendFactory factory;
      synchronized (this.lock) {
         if (this.disposed) {
            throw new IllegalStateException("Check failed.");
         }
         factory = (CameraBackendFactory)this.cameraContext.backendFactoryProvider.get();
      }
      return factory;
   }

   public final CameraGraph2 createGraph(GraphConfig config, GraphListener graphListener) {
      String sectionName = "CXCP#CameraGraph-" + CameraIds.format(config.cameraId);
      try {
         Trace.beginSection(sectionName);
         CameraComponent component = this.cameraContext.rootComponent;
         CameraPlatform platform = new CameraPlatform(config, 22, graphListener);
         return (CameraGraph2)new GraphScopeProviderComponent(component, platform).graphProvider.get();
      } finally {
         Trace.endSection();
      }
   }

   @Override
   public final String toString() {
      return "CameraPipe-" + this.instanceId;
   }
}
