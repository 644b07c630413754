package unnamed;

import android.os.Bundle;

public final class ReportHubNavigationFragmentArgs implements NavArgs {
   public final String reportGuid;

   public ReportHubNavigationFragmentArgs(String reportGuid) {
      this.reportGuid = reportGuid;
   }

   /**
    * Returns null rather than throwing, after logging, when the key is missing or holds null, so
    * callers must handle a null result.
    */
   public static final ReportHubNavigationFragmentArgs fromBundle(Bundle bundle) {
      // Throws NullPointerException at once on a null bundle, before any key lookup.
      bundle.getClass();
      bundle.setClassLoader(ReportHubNavigationFragmentArgs.class.getClassLoader());
      String guid;
      if (bundle.containsKey("reportGuid")) {
         guid = bundle.getString("reportGuid");
         if (guid != null) {
            return new ReportHubNavigationFragmentArgs(guid);
         } else {
            Logger3.error("Argument \"reportGuid\" is marked as non-null but was passed a null value.");
            return null;
         }
      } else {
         Logger3.error("Required argument \"reportGuid\" is missing and does not have an android:defaultValue");
         return null;
      }
   }

   /**
    * fromBundle never produces a null reportGuid, which equals and hashCode rely on.
    */
   @Override
   public final boolean equals(Object other) {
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
      return StringConcat.concat("ReportHubNavigationFragmentArgs(reportGuid=", this.reportGuid, ")");
   }
}
