/*
 * A mutable builder for ConfigMessage. Its fields mirror the message's fields, and bitField
 * records which optional fields are set and whether each of the two lists is a private mutable
 * copy. buildPartial copies every field into a new ConfigMessage and shifts each presence bit down
 * one place into bitField0_. mergeFrom(ConfigMessage) copies the fields that other marks as set,
 * merges sub-messages that are already set, and appends lists. The reader overload parses a
 * message and merges it through the same path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TpMessageBuilder extends AbstractBuilder {

   /**
    * Bit 1 means items is a private ArrayList, and bit 16384 means the same for extras. Bits 2
    * through 8192 mark the optional fields as set.
    */
   public int bitField;
   /**
    * Starts out as a shared immutable empty list. It may be mutated in place only while bit 1 is
    * set.
    */
   public List items;
   public ConfigMessage subMessage1;
   public ConfigMessage subMessage2;
   public ConfigMessage subMessage3;
   public List extras;
   public int intField1;
   public int intField2;
   public int intField3;
   public int intField4;
   public int intField5;
   public int intField6;
   public int intField7;
   public int intField8;
   public int intField9;
   public boolean booleanField;

   public static TpMessageBuilder newBuilder() {
      TpMessageBuilder builder = new TpMessageBuilder();
      // Both lists share one immutable empty list, and all three sub-messages start as the default
      // instance.
      List emptyList = builder.items = Collections.emptyList();
      ConfigMessage defaultInstance = ConfigMessage.DEFAULT_INSTANCE;
      builder.subMessage1 = defaultInstance;
      builder.subMessage2 = defaultInstance;
      builder.subMessage3 = defaultInstance;
      builder.extras = emptyList;
      return builder;
   }

   @Override
   public final Object clone() {
      TpMessageBuilder builder = newBuilder();
      // The copy goes through buildPartial, which freezes both lists, so the clone and this
      // builder share them until either one copies on its next append.
      builder.mergeFrom(this.buildPartial());
      return builder;
   }

   @Override
   public final Payload build() {
      ConfigMessage result = this.buildPartial();
      // An uninitialized result is rejected, whereas buildPartial would return it anyway.
      if (!result.isInitialized()) {
         throw new IllegalStateError();
      } else {
         return result;
      }
   }

   public final ConfigMessage buildPartial() {
      ConfigMessage result = new ConfigMessage(this);
      int from_bitField = this.bitField;
      int to_bitField = 0;
      // The privately owned list is wrapped as unmodifiable and bit 1 is cleared, so a later merge
      // copies it instead of mutating the list the built message now shares.
      if ((from_bitField & 1) == 1) {
         this.items = Collections.unmodifiableList(this.items);
         from_bitField &= -2;
         this.bitField = from_bitField;
      }
      result.repeatedField2 = this.items;
      // Each presence bit moves down one place. For example, bitField 11 (1|2|8) freezes items,
      // leaves bitField at 10 and gives to_bitField 5 (1|4). Values are copied whether or not
      // their bit is set.
      if ((from_bitField & 2) == 2) {
         to_bitField |= 1;
      }
      result.flag3 = this.booleanField;
      if ((from_bitField & 4) == 4) {
         to_bitField |= 2;
      }
      result.field4 = this.intField1;
      if ((from_bitField & 8) == 8) {
         to_bitField |= 4;
      }
      result.nestedField5 = this.subMessage1;
      if ((from_bitField & 16) == 16) {
         to_bitField |= 8;
      }
      result.field8 = this.intField2;
      if ((from_bitField & 32) == 32) {
         to_bitField |= 16;
      }
      result.field6 = this.intField3;
      if ((from_bitField & 64) == 64) {
         to_bitField |= 32;
      }
      result.field7 = this.intField4;
      if ((from_bitField & 128) == 128) {
         to_bitField |= 64;
      }
      result.field9 = this.intField5;
      if ((from_bitField & 256) == 256) {
         to_bitField |= 128;
      }
      result.field12 = this.intField6;
      if ((from_bitField & 512) == 512) {
         to_bitField |= 256;
      }
      result.nestedField10 = this.subMessage2;
      if ((from_bitField & 1024) == 1024) {
         to_bitField |= 512;
      }
      result.field11 = this.intField7;
      if ((from_bitField & 2048) == 2048) {
         to_bitField |= 1024;
      }
      result.nestedField13 = this.subMessage3;
      if ((from_bitField & 4096) == 4096) {
         to_bitField |= 2048;
      }
      result.field14 = this.intField8;
      if ((from_bitField & 8192) == 8192) {
         to_bitField |= 4096;
      }
      result.field1 = this.intField9;
      if ((from_bitField & 16384) == 16384) {
         this.extras = Collections.unmodifiableList(this.extras);
         from_bitField &= -16385;
         this.bitField = from_bitField;
      }
      result.items = this.extras;
      result.bitField0_ = to_bitField;
      return result;
   }

   public final TpMessageBuilder mergeFrom(ConfigMessage other) {
      ConfigMessage defaultInstance = ConfigMessage.DEFAULT_INSTANCE;
      // Merging the default instance changes nothing.
      if (other == defaultInstance) {
         return this;
      }

      if (!other.repeatedField2.isEmpty()) {
         // An empty list adopts other's list by reference and clears bit 1, so the next append
         // copies it first.
         if (this.items.isEmpty()) {
            this.items = other.repeatedField2;
            this.bitField &= -2;
         } else {
            // Copy-on-write: a shared list is copied once into an ArrayList before addAll.
            if ((this.bitField & 1) != 1) {
               this.items = new ArrayList<>(this.items);
               this.bitField |= 1;
            }
            this.items.addAll(other.repeatedField2);
         }
      }

      int type = other.bitField0_;
      // Each set bit in other's bitField0_ sets the builder bit one place higher and copies the
      // value, replacing any earlier one.
      if ((type & 1) == 1) {
         this.bitField |= 2;
         this.booleanField = other.flag3;
      }

      if ((type & 2) == 2) {
         this.bitField |= 4;
         this.intField1 = other.field4;
      }

      if ((type & 4) == 4) {
         ConfigMessage nested = other.nestedField5;
         // The nested message is merged field by field only when this builder already holds a
         // non-default sub-message; otherwise it simply replaces it.
         if ((this.bitField & 8) == 8 && this.subMessage1 != defaultInstance) {
            TpMessageBuilder subBuilder = ConfigMessage.newBuilder(this.subMessage1);
            subBuilder.mergeFrom(nested);
            this.subMessage1 = subBuilder.buildPartial();
         } else {
            this.subMessage1 = nested;
         }
         this.bitField |= 8;
      }

      if ((other.bitField0_ & 8) == 8) {
         this.bitField |= 16;
         this.intField2 = other.field8;
      }

      if (other.hasField6()) {
         this.bitField |= 32;
         this.intField3 = other.field6;
      }

      if ((type & 32) == 32) {
         this.bitField |= 64;
         this.intField4 = other.field7;
      }

      if ((type & 64) == 64) {
         this.bitField |= 128;
         this.intField5 = other.field9;
      }

      if ((type & 128) == 128) {
         this.bitField |= 256;
         this.intField6 = other.field12;
      }

      if ((type & 256) == 256) {
         ConfigMessage nested = other.nestedField10;
         if ((this.bitField & 512) == 512 && this.subMessage2 != defaultInstance) {
            TpMessageBuilder subBuilder = ConfigMessage.newBuilder(this.subMessage2);
            subBuilder.mergeFrom(nested);
            this.subMessage2 = subBuilder.buildPartial();
         } else {
            this.subMessage2 = nested;
         }
         this.bitField |= 512;
      }

      if ((type & 512) == 512) {
         this.bitField |= 1024;
         this.intField7 = other.field11;
      }

      if ((type & 1024) == 1024) {
         ConfigMessage nested = other.nestedField13;
         if ((this.bitField & 2048) == 2048 && this.subMessage3 != defaultInstance) {
            TpMessageBuilder subBuilder = ConfigMessage.newBuilder(this.subMessage3);
            subBuilder.mergeFrom(nested);
            this.subMessage3 = subBuilder.buildPartial();
         } else {
            this.subMessage3 = nested;
         }
         this.bitField |= 2048;
      }

      if ((type & 2048) == 2048) {
         this.bitField |= 4096;
         this.intField8 = other.field14;
      }

      if ((type & 4096) == 4096) {
         this.bitField |= 8192;
         this.intField9 = other.field1;
      }

      // extras follows the same adopt-or-copy rule as items, using bit 16384.
      if (!other.items.isEmpty()) {
         if (this.extras.isEmpty()) {
            this.extras = other.items;
            this.bitField &= -16385;
         } else {
            if ((this.bitField & 16384) != 16384) {
               this.extras = new ArrayList<>(this.extras);
               this.bitField |= 16384;
            }
            this.extras.addAll(other.items);
         }
      }

      this.mergeExtensions(other);
      // Unknown fields from other are appended after this builder's own.
      this.unknownFields = this.unknownFields.concat(other.unknownFields);
      return this;
   }

   @Override
   public final MessageBuilder mergeFrom(CodedReader reader, ExtensionRegistry extensionRegistry) {
      try {
         ConfigMessage partial = null;
         ConfigMessage parsed;
         try {
            try {
               // lets the compiler accept the catch of the checked ParseException
               if (false) {
                  throw (ParseException) null;
               }
               ConfigMessage.PARSER.getClass();
               parsed = new ConfigMessage(reader, extensionRegistry);
            } catch (ParseException e) {
               // The partly read message is kept so that the fields parsed before the failure
               // still get merged.
               partial = (ConfigMessage) e.unfinishedMessage;
               throw e;
            }
         } catch (Throwable t) {
            if (partial != null) {
               this.mergeFrom(partial);
            }
            // The partial merge happens before the original throwable is rethrown, so the builder
            // keeps everything read so far.
            throw t;
         }
         this.mergeFrom(parsed);
         return this;
      } catch (Throwable undeclared) {
         // The throwable is rethrown as is, unchecked, and is not wrapped.
         throw sneakyThrow(undeclared);
      }
   }

   @Override
   public final MessageBuilder mergeFrom(MessageLike other) {
    return this.mergeFrom((ConfigMessage)other);
   }

   /**
    * T is inferred as an unchecked type at the call site, so checked throwables escape without a
    * throws clause. The RuntimeException return type lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
