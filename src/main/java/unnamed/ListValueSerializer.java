/*
 * Encodes a ListValue's items as a list of tagged elements and decodes such a list back into a new
 * ListValue. getDescriptor returns the schema descriptor that is assigned when the class loads.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ListValueSerializer implements ValueSerializer {
   public static final ListValueSerializer INSTANCE = new ListValueSerializer();
   public static final ListSchema SCHEMA_SOURCE;

   @Override
   public final void write(EncoderContext encoder, Object value) {
      ListValue listValue = (ListValue)value;
      listValue.getClass();
      // The encoder is checked before any list output begins.
      CodecChecks.checkEncoder(encoder);
      ListTags tags = ListTags.INSTANCE;
      TagDescriptor tagDescriptor = new TagDescriptor(Objects.requireNonNull(ListTags.ELEMENT_TAG));
      List input = listValue.items;
      int size = input.size();
      // Elements are written to the encoder returned by beginList, not to the outer one.
      EncoderContext listEncoder = encoder.beginList(tagDescriptor);
      Iterator iterator = input.iterator();
      int index = 0;

      // The size is read once, and the iterator advances in step with the index, so each item is
      // encoded with its position. For example, items [a, b] are written at indexes 0 and 1.
      for(int count = size; index < count; ++index) {
         listEncoder.encodeElement(tagDescriptor, index, tags, iterator.next());
      }

      // Closes the list with the same descriptor that opened it, after every element has been
      // written.
      listEncoder.endList(tagDescriptor);
   }

   @Override
   public final Object read(DecoderContext decoder) {
      CodecChecks.checkDecoder(decoder);
      ListTags tags = ListTags.INSTANCE;
      List result = (List)(new ListDecoder()).decodeList(decoder);
      return new ListValue(result);
   }

   @Override
   public final Descriptor getDescriptor() {
      return SCHEMA_SOURCE;
   }

   static {
      SCHEMA_SOURCE = ListSchema.DESCRIPTOR;
   }
}
