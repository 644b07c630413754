/*
 * Protocol buffer lite style message holding an optional int label and a list of longs. Bit 0 of
 * zzb records that setLabel was called, and dynamicMethod returns, by code, the shared default
 * instance, new instances, builders, or a lazily made parser.
 */
package unnamed;

import java.util.List;

public final class VersionedValues extends Scope {
   private static volatile Parser PARSER;
   private static final VersionedValues DEFAULT_INSTANCE = new VersionedValues();
   private int zzb;
   private int zze;
   private LongList zzf = LongArrayList.EMPTY_LIST;

   static {
      // The static block runs after DEFAULT_INSTANCE is created, so a non-null instance is
      // registered.
      Scope.registerDefaultInstance(VersionedValues.class, DEFAULT_INSTANCE);
   }

   public static ValuesBuilder newBuilder() {
      return (ValuesBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(final int method) {
      // The code is shifted by one: e.g. method 7 hits case 6 and returns the parser, while method
      // 2 and unknown codes reach default and throw NullPointerException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
      case 3:
         return new VersionedValues();
      case 4:
         return new ValuesBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         // Double-checked locking: the volatile read skips the lock once the parser is set, and
         // the second read under the lock keeps two threads from each creating a parser.
         if (parser == null) {
            synchronized(VersionedValues.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new ProtoParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      default:
         throw null;
      }
   }

   public final boolean hasLabel() {
      return (this.zzb & 1) != 0;
   }

   public final int getLabel() {
      return this.zze;
   }

   public final long getValue(final int index) {
      return ((LongArrayList)this.zzf).getLong(index);
   }

   public final void addAllValues(final List items) {
      LongList values = this.zzf;
      // A list that is not mutable is replaced by current.withCapacity of twice its length before
      // items are added, e.g. length 3 asks for 6.
      if (!((MutableListBase)values).mutable) {
         final LongArrayList current = (LongArrayList)values;
         final int length = current.length;
         values = current.withCapacity(length + length);
         this.zzf = values;
      }

      ScopedBase.addAll(items, values);
   }

   public final List getValues() {
      return this.zzf;
   }

   public final int getValuesCount() {
      return ((LongArrayList)this.zzf).size();
   }

   public final void setLabel(final int label) {
      this.zzb |= 1;
      this.zze = label;
   }
}
