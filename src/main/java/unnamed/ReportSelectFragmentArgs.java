package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of reportSelectFragment: the id of the store picked in store select (ClickHandler case 12
 * puts it under "StoreId").
 */
public final class ReportSelectFragmentArgs implements NavArgs {
   public final long storeId;

   public ReportSelectFragmentArgs(long storeId) {
      this.storeId = storeId;
   }

   /**
    * Throws IllegalArgumentException when the key is missing.
    */
   public static ReportSelectFragmentArgs fromBundle(Bundle bundle) {
      bundle.setClassLoader(ReportSelectFragmentArgs.class.getClassLoader());
      if (!bundle.containsKey("StoreId")) {
         throw new IllegalArgumentException("Required argument \"StoreId\" is missing and does not have an android:defaultValue");
      }
      return new ReportSelectFragmentArgs(bundle.getLong("StoreId"));
   }

   public long getStoreId() {
      return storeId;
   }

   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      bundle.putLong("StoreId", storeId);
      return bundle;
   }
}
