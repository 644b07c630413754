/*
 * Singleton descriptor: every UnitSingleton equals every other one and hashes to a constant taken
 * from the class, so equality never depends on identity.
 */
package unnamed;

public final class UnitSingleton extends DescriptorBase {
   public static final UnitSingleton INSTANCE = new UnitSingleton();

   @Override
   public final boolean equals(Object other) {
      return other instanceof UnitSingleton;
   }

   @Override
   public final int hashCode() {
      return UnitSingleton.class.hashCode();
   }

}
