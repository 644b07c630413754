/*
 * Holds a two-value long seed table and constructs a KeySeeder during class initialization.
 */
package unnamed;

public abstract class KeyConstants {
   public static final long[] SEEDS = new long[]{-9187201950435737345L, -1L};

   static {
      new KeySeeder(0);
   }
}
