/*
 * Navigation arguments for a report media screen: an immutable pair of report GUID and media type,
 * read from a Bundle by fromBundle and compared by value. fromBundle rejects a missing or null
 * value for either key, so instances built there always carry two non-null fields. hashCode calls
 * methods on both fields and equals calls one on reportGuid, so both need them non-null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.fendavio.app.nextgen.uimodel.MediaType;

import java.io.Serializable;

public final class ReportMediaCatalogFragmentArgs implements NavArgs {
   public final String reportGuid;
   public final MediaType mediaType;

   public ReportMediaCatalogFragmentArgs(String reportGuid, MediaType mediaType) {
      this.reportGuid = reportGuid;
      this.mediaType = mediaType;
   }

   public static final ReportMediaCatalogFragmentArgs fromBundle(Bundle bundle) {
      // Setting the class loader first lets the Bundle unmarshal the app's MediaType value when
      // bundle.get reads it.
      bundle.setClassLoader(ReportMediaCatalogFragmentArgs.class.getClassLoader());
      String reportGuid;
      MediaType mediaType;
      // For each argument the checks run in order: key present, then value non-null. The first
      // failure throws.
      if(!bundle.containsKey("reportGuid")) {
         throw new IllegalArgumentException("Required argument \"reportGuid\" is missing and does not have an android:defaultValue");
      } else {
         reportGuid = bundle.getString("reportGuid");
         if(reportGuid == null) {
            throw new IllegalArgumentException("Argument \"reportGuid\" is marked as non-null but was passed a null value.");
         } else if(!bundle.containsKey("mediaType")) {
            throw new IllegalArgumentException("Required argument \"mediaType\" is missing and does not have an android:defaultValue");
         } else if(!Parcelable.class.isAssignableFrom(MediaType.class) && !Serializable.class.isAssignableFrom(MediaType.class)) {
            throw new UnsupportedOperationException((new StringBuilder()).append(MediaType.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
         } else {
            mediaType = (MediaType)bundle.get("mediaType");
            if(mediaType == null) {
               throw new IllegalArgumentException("Argument \"mediaType\" is marked as non-null but was passed a null value.");
            } else {
               return new ReportMediaCatalogFragmentArgs(reportGuid, mediaType);
            }
         }
      }
   }

   public final String toString() {
      return "ReportMediaCatalogFragmentArgs(reportGuid=" + this.reportGuid + ", mediaType=" + this.mediaType + ")";
   }

   public final int hashCode() {
      int guidHash = this.reportGuid.hashCode();
      int typeHash = this.mediaType.hashCode();
      // Combines the two hashes as guidHash * 31 + typeHash; for example, hashes 2 and 5 give 67.
      return guidHash * 31 + typeHash;
   }

   public final boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else {
         matches: {
            if(other instanceof ReportMediaCatalogFragmentArgs) {
               ReportMediaCatalogFragmentArgs args = (ReportMediaCatalogFragmentArgs)other;
               // The GUID is compared with equals and the media type by reference.
               if(this.reportGuid.equals(args.reportGuid) && this.mediaType == args.mediaType) {
                  break matches;
               }
            }

            result = false;
            return result;
         }

         result = true;
      }

      return result;
   }
}
