/*
 * Converts between a JSON array of integers and an AtomicIntegerArray. read collects the values
 * into a list first, because the array's length is fixed when it is created, and then copies them
 * in by index. write emits each element as a long, in index order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class AtomicIntegerArrayAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader2 in) {
      ArrayList list = new ArrayList();
      in.beginArray();

      while(in.hasNext()) {
         try {
            int value = in.nextInt();
            list.add(Integer.valueOf(value));
         } catch (NumberFormatException e) {
            // An element that is not an int aborts the whole read, wrapping the
            // NumberFormatException in JsonSyntaxException.
            throw new JsonSyntaxException(e, 8);
         }
      }

      in.endArray();
      // An empty JSON array yields a zero-length AtomicIntegerArray.
      int length = list.size();
      AtomicIntegerArray array = new AtomicIntegerArray(length);

      for(int i = 0; i < length; ++i) {
         array.set(i, ((Integer)list.get(i)).intValue());
      }

      return array;
   }

   @Override
   public final void write(JsonWriter out, Object value) {
      AtomicIntegerArray src = (AtomicIntegerArray)value;
      out.beginArray();
      int length = src.length();

      for(int i = 0; i < length; ++i) {
         out.value((long)src.get(i));
      }

      out.endArray();
   }
}
