/*
 * Static one-line wrappers, each forwarding to a single Android framework method or constant:
 * accessibility, input velocity, device context, job scheduling, bitmap, text and camera2
 * extension APIs. None of them checks the running platform version, so callers must reach them
 * only where the framework member exists; otherwise the call fails at run time. Two camera helpers
 * share one convention: supportsSettingsOverrides looks for the value 1 among the available
 * settings overrides, and putSettingsOverride writes that same 1 into a request map.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraExtensionCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Objects;

public abstract class PlatformApis {
   public static Context createDeviceContext(Context context, int deviceId) {
      return context.createDeviceContext(deviceId);
   }

   public static JobScheduler getNamespacedJobScheduler(JobScheduler scheduler) {
      // Returns a scheduler scoped to the fixed namespace androidx.work.systemjobscheduler rather
      // than the default one.
      return scheduler.forNamespace("androidx.work.systemjobscheduler");
   }

   public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
      return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
   }

   public static float getAxisVelocity(VelocityTracker tracker, int axis) {
      return tracker.getAxisVelocity(axis);
   }

   public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect bounds) {
      info.getBoundsInWindow(bounds);
   }

   public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
      return info.getContainerTitle();
   }

   public static int getDeviceIdChecked(Context context) {
      // Differs from getDeviceId only by this explicit check, which throws NullPointerException
      // before the framework call when context is null.
      Objects.requireNonNull(context);
      return context.getDeviceId();
   }

   public static int getDeviceId(Context context) {
      return context.getDeviceId();
   }

   public static int getScaledMaximumFlingVelocity(ViewConfiguration configuration, int inputDeviceId, int axis, int source) {
      return configuration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
   }

   public static int getScaledMinimumFlingVelocity(ViewConfiguration configuration, int inputDeviceId, int axis, int source) {
      return configuration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
   }

   public static boolean hasGainmap(Bitmap bitmap) {
      return bitmap.hasGainmap();
   }

   public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo info) {
      return info.isAccessibilityDataSensitive();
   }

   public static final boolean isCaptureProcessProgressAvailable(CameraExtensionCharacteristics characteristics, int extension) {
      return characteristics.isCaptureProcessProgressAvailable(extension);
   }

   public static final boolean isPostviewAvailable(CameraExtensionCharacteristics characteristics, int extension) {
      return characteristics.isPostviewAvailable(extension);
   }

   public static final boolean supportsSettingsOverrides(CameraMetadataHolder metadata) {
      CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
      // The cast requires metadata to be a CameraCharacteristicsReader; any other holder throws
      // ClassCastException.
      int[] overrides = (int[]) ((CameraCharacteristicsReader)metadata).get(key);
      boolean result;
      // A missing key gives null and so false; otherwise the array must contain 1, so [0, 1] gives
      // true and [0] gives false.
      if (overrides != null) {
         if (CollectionUtils.contains(overrides, 1)) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   public static final void onReadoutStarted(CameraCaptureSession.CaptureCallback callback, CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
      callback.onReadoutStarted(session, request, timestamp, frameNumber);
   }

   public static void setLineHeightWithUnit(TextView view, int unit, float lineHeight) {
      view.setLineHeight(unit, lineHeight);
   }

   public static final void setPostviewOutputConfiguration(ExtensionSessionConfiguration configuration, OutputConfiguration postviewOutput) {
      configuration.setPostviewOutputConfiguration(postviewOutput);
   }

   public static final void putSettingsOverride(LinkedHashMap map) {
      // map.put replaces any earlier value stored under the same key.
      map.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
   }
}
