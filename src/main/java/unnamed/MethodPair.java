/*
 * Holds two reflected methods, first and second, in final fields set by the constructor.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodPair {
   public final Method first;
   public final Method second;

   public MethodPair(final Method first, final Method second) {
      this.first = first;
      this.second = second;
   }
}
