/*
 * Holds reportGuid, the single required navigation argument, and rebuilds it from a Bundle.
 * fromBundle points the bundle's class loader at this class's loader before reading. It then
 * requires the key to be present and its value to be non-null, throwing a different message for
 * each failure. equals, hashCode and toString depend only on reportGuid, so two instances with
 * equal guids are equal and hash the same.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ReportHubNavigationFragmentArgs implements NavArgs {
   public final String reportGuid;

   public ReportHubNavigationFragmentArgs(String reportGuid) {
      this.reportGuid = reportGuid;
   }

   /**
    * Throws IllegalArgumentException when the key is missing or holds null.
    */
   public static final ReportHubNavigationFragmentArgs fromBundle(Bundle bundle) {
      // Calling getClass throws NullPointerException straight away when bundle is null, before any
      // key lookup.
      bundle.getClass();
      bundle.setClassLoader(ReportHubNavigationFragmentArgs.class.getClassLoader());
      String guid;
      if (bundle.containsKey("reportGuid")) {
         // containsKey is true even when the stored value is null, so the null case needs its own
         // check and its own message.
         guid = bundle.getString("reportGuid");
         if (guid != null) {
            return new ReportHubNavigationFragmentArgs(guid);
         } else {
            throw new IllegalArgumentException("Argument \"reportGuid\" is marked as non-null but was passed a null value.");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"reportGuid\" is missing and does not have an android:defaultValue");
      }
   }

   @Override
   public final boolean equals(Object other) {
      // An identical reference skips the comparison and returns true.
      if (this != other) {
         if (!(other instanceof ReportHubNavigationFragmentArgs)) {
            return false;
         }

         ReportHubNavigationFragmentArgs args = (ReportHubNavigationFragmentArgs)other;
         if (!this.reportGuid.equals(args.reportGuid)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.reportGuid.hashCode();
   }

   @Override
   public final String toString() {
      return "ReportHubNavigationFragmentArgs(reportGuid=" + this.reportGuid + ")";
   }
}
