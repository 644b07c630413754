/*
 * Notification style that reports the compat BigTextStyle class name and, when applied, sets its
 * bigText on the binding's platform builder.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleCompat extends NotificationStyle {
   public CharSequence bigText;

   @Override
   public final String getStyleName() {
      return "androidx.core.app.NotificationCompat$BigTextStyle";
   }

   @Override
   public final void apply(final MainBinding binding) {
        Notification.Builder builder = (Notification.Builder) binding.builder;
        // Passing the builder to the constructor attaches the style to it, so the new object need
        // not be kept.
        new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText(this.bigText);
    }
}
