/*
 * Reads and writes a JSON number as a Java int, mapping JSON null to Java null in both directions.
 * A token that is not an int becomes a JsonSyntaxException.
 */
package unnamed;

public class NumberTypeAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader2 in) {
      // 9 is the null token
      if (in.peek() == 9) {
         in.nextNull();
         return null;
      } else {
         try {
            int value = in.nextInt();
            return value;
         } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e, 8);
         }
      }
   }

   @Override
   public final void write(JsonWriter out, Object value) {
      Number number = (Number)value;
      if (number == null) {
         out.nullValue();
      } else {
         // intValue truncates the value, so 3.7 is written as 3, and a long outside the int range
         // wraps around.
         out.value(number.intValue());
      }
   }
}
