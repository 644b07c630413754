/*
 * Static camera helpers that read torch strength values from camera characteristics, put a flash
 * strength level into a request settings map, and set a scroll view's frame content velocity on
 * platforms that have that method.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

import androidx.core.widget.NestedScrollView;

import java.util.LinkedHashMap;
import java.util.List;

public abstract class CameraHelper {
   public static final List getSessionKeys(CameraCharacteristics characteristics) {
      return characteristics.getAvailableSessionCharacteristicsKeys();
   }

   public static final int getTorchStrengthDefault(CameraMetadataHolder metadata) {
      metadata.getClass();
      CameraCharacteristics.Key<Integer> key = CameraCharacteristics.FLASH_TORCH_STRENGTH_DEFAULT_LEVEL;
      key.getClass();
      // The holder is cast to CameraCharacteristicsReader, so any holder passed here must also be
      // one or the cast throws ClassCastException.
      Integer value = (Integer)((CameraCharacteristicsReader)metadata).getValue(key);
      // A device that reports no default level is treated as level 1.
      return value != null ? value : 1;
   }

   public static final int getTorchStrength(CameraMetadataHolder metadata) {
      metadata.getClass();
      CameraCharacteristics.Key key = TorchKeys.flashStrengthLevelKey();
      key.getClass();
      Integer value = (Integer)((CameraCharacteristicsReader)metadata).getValue(key);
      return value != null ? value : 1;
   }

   public static final boolean isTorchStrengthAdjustable(CameraMetadataHolder metadata) {
      metadata.getClass();
      CameraCharacteristics.Key key = TorchKeys.flashStrengthLevelKey();
      key.getClass();
      Integer value = (Integer)((CameraCharacteristicsReader)metadata).getValue(key);
      // Adjustable only when the reported maximum exceeds 1. For example, 5 gives true, while 1 or
      // a missing value gives false.
      return value != null && value > 1;
   }

   public static final void putFlashStrengthLevel(LinkedHashMap settings, int level) {
      // The level is boxed as an Integer. Putting the same key again replaces the earlier value
      // but keeps the key's original insertion position.
      settings.put(CaptureRequest.FLASH_STRENGTH_LEVEL, level);
   }

   public static void setFrameVelocity(NestedScrollView view, float value) {
      try {
         view.setFrameContentVelocity(value);
      } catch (LinkageError ignored) {
         // method is missing on older platform versions
      }
   }
}
