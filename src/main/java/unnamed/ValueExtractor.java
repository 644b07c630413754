/*
 * Function that casts each input to CounterRecord and returns its timestamp field. INSTANCE is
 * shared.
 */
package unnamed;

import java.util.function.Function;

public final class ValueExtractor implements Function {
   public static final ValueExtractor INSTANCE = new ValueExtractor();

   @Override
   public final Object apply(Object it) {
      return ((CounterRecord) it).timestamp;
   }
}
