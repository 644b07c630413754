/*
 * Reads the elevation overlay settings from a Context's theme once, at construction, into final
 * fields: an enabled flag, three resolved colors and the screen density.
 */
package unnamed;

import android.content.Context;

import com.fendavio.app.R;

public final class ElevationOverlayConfig {
   /**
    * Math.round(5.1000000000000005) is 5, so the step is the int 5.
    */
   public static final int ELEVATION_STEP = (int)Math.round(5.1000000000000005);
   public final boolean overlayEnabled;
   public final int overlayColor;
   public final int overlayAccentColor;
   public final int surfaceColor;
   public final float displayDensity;

   public ElevationOverlayConfig(final Context context) {

          // A theme without the attribute leaves the overlay disabled.
          final boolean enabled = CoreUtils.getThemeBoolean(context.getTheme(), R.attr.elevationOverlayEnabled, false);
         final Integer overlay = CoroutineUtils.resolveColor(context, R.attr.elevationOverlayColor);
         final Integer accent = CoroutineUtils.resolveColor(context, R.attr.elevationOverlayAccentColor);
         final Integer surface = CoroutineUtils.resolveColor(context, R.attr.colorSurface);

         this.overlayEnabled = enabled;
         int overlayValue;
         // An attribute that resolves to no color (null) is stored as 0; the accent and surface
         // colors below follow the same rule.
         if (overlay != null) {
            overlayValue = overlay;
         } else {
             overlayValue = 0;
         }

         this.overlayColor = overlayValue;
         int accentValue;
         if (accent != null) {
            accentValue = accent;
         } else {
             accentValue = 0;
         }

         this.overlayAccentColor = accentValue;
         int surfaceValue;
         if (surface != null) {
            surfaceValue = surface;
         } else {
             surfaceValue = 0;
         }

         this.surfaceColor = surfaceValue;
         // Density is the display scale factor from the context's resources, e.g. 2.0 on a screen
         // with twice the baseline density.
         this.displayDensity = context.getResources().getDisplayMetrics().density;

   }
}
