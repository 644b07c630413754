/*
 * Package access level, named as public marked package, whose opposite is protected access.
 */
package unnamed;

public final class PackageAccess extends AccessLevel {
   public static final PackageAccess PACKAGE = new PackageAccess("package", false);

   @Override
   public final Integer compareTo(AccessLevel other) {
      other.getClass();
      if (this == other) {
         return 0;
      }
      RankTable ranks = Registry.RANKS;
      // Besides itself (0), package access ranks above only the two private levels (1). Every
      // other level compares as higher (-1).
      if (other != PrivateAccess.INSTANCE && other != PrivateToThisVisibility.INSTANCE) {
         return -1;
      }
      return 1;
   }

   @Override
   public final String getName() {
      return "public/*package*/";
   }

   @Override
   public final AccessLevel getOpposite() {
      return ProtectedAccess.INSTANCE;
   }

   public PackageAccess(String name, boolean supportsEqualScope) {
      super(name, supportsEqualScope);
   }
}
