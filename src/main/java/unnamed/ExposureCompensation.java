/*
 * Reads the camera's auto-exposure compensation range and step once, at construction, and keeps
 * them alongside the settings holder and zoom policy it was given. When the characteristics give
 * no range, DefaultRange.DEFAULT is used. Compensation counts as supported unless either end of
 * the range is zero. For example, [-12, 12] is supported, while [0, 0] or [0, 6] is not.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;

import java.util.Objects;

public final class ExposureCompensation {
   public AeCompensationCallback stateListener;
   public RequestHolder lastRequest;
   public final CameraSettingsHolder cameraSettings;
   public final ZoomPolicy zoomParams;
   public final Range compensationRange;
   public final boolean compensationSupported;
   public final Rational compensationStep;

   public ExposureCompensation(CameraInfoSource cameraInfo, CameraSettingsHolder cameraSettings, ZoomPolicy zoom) {
      this.cameraSettings = cameraSettings;
      this.zoomParams = zoom;
      MetadataSource metadata = cameraInfo.metadata;
      CameraCharacteristics.Key<Range<Integer>> rangeKey = CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE;
      Object range = DefaultRange.DEFAULT;
      // The metadata must be a CameraCharacteristicsReader, or this cast throws
      // ClassCastException.
      CameraCharacteristicsReader cameraCharacteristicsReader = (CameraCharacteristicsReader) metadata;
      Object rangeValue = cameraCharacteristicsReader.get(rangeKey);
      if (rangeValue != null) {
         range = rangeValue;
      }
      this.compensationRange = (Range) range;
      Integer upper = (Integer) this.compensationRange.getUpper();
      boolean supported;
      // A null end counts as non-zero, so only an explicit zero at either end marks compensation
      // unsupported.
      if (upper == null || upper.intValue() != 0) {
         Integer lower = (Integer) this.compensationRange.getLower();
         if (lower == null || lower.intValue() != 0) {
            supported = true;
         } else {
            supported = false;
         }
      } else {
         supported = false;
      }

      this.compensationSupported = supported;
      Rational step;
      // Unsupported cameras get Rational.ZERO. Supported ones must report a step, or
      // requireNonNull throws NullPointerException.
      if (!supported) {
         step = Rational.ZERO;
      } else {
         CameraCharacteristics.Key<Rational> stepKey = CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
         Object stepValue = cameraCharacteristicsReader.get(stepKey);
         step = (Rational) Objects.requireNonNull(stepValue);
      }

      this.compensationStep = step;
   }
}
