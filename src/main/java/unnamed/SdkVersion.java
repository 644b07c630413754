/*
 * Exposes one constant, sdkInt, which is read once when the class is initialized.
 */
package unnamed;

public abstract class SdkVersion {
   public static final Integer sdkInt;

   // Read reflectively so the class also loads where android.os.Build is missing.
   static {
      Integer unavailable = null;
      Integer value;
      try {
         Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
         if (field instanceof Integer) {
            value = (Integer) field;
         } else {
            value = null;
         }
      } catch (Throwable e) {
         value = null;
      }
      // A value of 0 or less counts as unavailable, so sdkInt is either a positive number or null.
      sdkInt = value != null && value.intValue() > 0 ? value : unavailable;
   }
}
