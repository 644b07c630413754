/*
 * Wraps a camera OutputConfiguration, hands it out when asked for the OutputConfiguration key, and
 * adds extra surfaces only on API 26 and above.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

public final class CameraOutputConfigWrapper implements ValueMapper {
   public final OutputConfiguration configuration;

   public CameraOutputConfigWrapper(final OutputConfiguration configuration) {
      this.configuration = configuration;
      configuration.getSurface();
   }

   @Override
   public final Object apply(final TypeKey key) {
      key.getClass();
      Object value;
      // Only the key registered for OutputConfiguration yields the wrapped object; any other key
      // gives null.
      if (key.equals(ProviderFactory.provider.keyFor(OutputConfiguration.class))) {
         value = this.configuration;
      } else {
         value = null;
      }

      return value;
   }

   public final void addSurface(final Surface surface) {
      surface.getClass();
      final int sdk = Build.VERSION.SDK_INT;
      // Below API 26 the surface is not added and a warning naming the running level is logged
      // instead, e.g. API 24 logs that message with 24.
      if (sdk < 26) {
         CameraLogger.warn(StringConcat.concat("addSurface is not supported on API ", sdk, " (requires API 26)"));
      } else {
         if (sdk >= 26) {
            OutputConfigCompat.addSurface(this.configuration, surface);
         }

      }
   }

   @Override
   public final String toString() {
      return this.configuration.toString();
   }
}
