/*
 * Hand-written form of a protobuf-style message with fourteen numbered fields, a repeated field
 * 100 and extensions. The parsing constructor reads tags until end of input, fills fields and
 * presence bits and keeps any unrecognised fields as raw bytes. getSerializedSize and writeTo walk
 * the same presence bits, so a field is measured and written only if its bit is set. Builders made
 * by newBuilder copy an instance in, and the builder constructor turns one back into a message.
 * The results of isInitialized and getSerializedSize are cached per instance.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigMessage extends ExtendableMessageBase {
    /**
     * Presence bits, which do not follow field order: field1 is 4096, field3 is 1, field4 is 2,
     * nestedField5 is 4, field8 is 8, field6 is 16, field7 is 32, field9 is 64, field12 is 128,
     * nestedField10 is 256, field11 is 512, nestedField13 is 1024 and field14 is 2048. Repeated
     * fields have no bit.
     */
    public int bitField0_;
    public int field1_;
    public int field14_;
    public int field4_;
    public int field6_;
    public int field7_;
    public int field8_;
    public int field9_;
    public int field11_;
    public int field12_;
    public boolean field3_;
    public List repeatedField2_;
    public ConfigMessage nestedField5_;
    public ConfigMessage nestedField10_;
    public ConfigMessage nestedField13_;
    public List item_;
    /**
     * -1 means not computed yet, 0 means a required part failed the check, 1 means it passed.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs, then the cached byte count.
     */
    public int memoizedSerializedSize;
    /**
     * Raw bytes of fields this class does not recognise, written back out unchanged after
     * everything else.
     */
    public final ByteSequence unknownFields;
    public static final MessageParser PARSER = new MessageParser(22);
    /**
     * Built with the no-argument constructor, so its fields stay null until the static block below
     * runs initFields on it.
     */
    public static final ConfigMessage defaultInstance = new ConfigMessage();

    public ConfigMessage() {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    /**
     * Parses one message from input; the shared default lists and default instance set by
     * initFields stand for any field that never appears.
     */
    public ConfigMessage(CodedReader input, ExtensionRegistry extensionRegistry) throws ParseException2 {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        initFields();
        // Local flags that say a fresh mutable list was made: 1 for repeatedField2_ and 16384 for
        // item_.
        int mutable_bitField0_ = 0;
        ByteSequenceOutput unknownFields2 = new ByteSequenceOutput();
        // Unknown fields are copied through this writer into unknownFields2 while parsing.
        CodedWriter output = CodedWriter.newInstance(unknownFields2, 1);
        boolean done = false;
        try {
            while (!done) {
                // Each tag is field number times 8 plus wire type, so 8 is field 1 as a varint, 18
                // is field 2 length-delimited and 802 is field 100 length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField0_ |= 4096;
                        this.field1_ = input.readInt32();
                        break;
                    case 18:
                        // The first element replaces the shared empty list with a private
                        // ArrayList; later elements reuse it.
                        if ((mutable_bitField0_ & 1) != 1) {
                            this.repeatedField2_ = new ArrayList();
                            mutable_bitField0_ |= 1;
                        }
                        this.repeatedField2_.add(input.readMessage(EntryMessage.PARSER, extensionRegistry));
                        break;
                    case 24:
                        this.bitField0_ |= 1;
                        // Any nonzero varint reads as true.
                        this.field3_ = input.readRawVarint64() != 0;
                        break;
                    case 32:
                        this.bitField0_ |= 2;
                        this.field4_ = input.readInt32();
                        break;
                    case 42:
                        ConfigMessageBuilder subBuilder = null;
                        // If field 5 was already read, the earlier value goes into a builder and
                        // the new one is merged onto it, so repeated occurrences combine rather
                        // than replace each other.
                        if ((this.bitField0_ & 4) == 4) {
                            subBuilder = newBuilder(this.nestedField5_);
                        }
                        this.nestedField5_ = (ConfigMessage) input.readMessage(PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.nestedField5_);
                            this.nestedField5_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 4;
                        break;
                    case 48:
                        this.bitField0_ |= 16;
                        this.field6_ = input.readInt32();
                        break;
                    case 56:
                        this.bitField0_ |= 32;
                        this.field7_ = input.readInt32();
                        break;
                    case 64:
                        this.bitField0_ |= 8;
                        this.field8_ = input.readInt32();
                        break;
                    case 72:
                        this.bitField0_ |= 64;
                        this.field9_ = input.readInt32();
                        break;
                    case 82:
                        ConfigMessageBuilder subBuilder2 = null;
                        if ((this.bitField0_ & 256) == 256) {
                            subBuilder2 = newBuilder(this.nestedField10_);
                        }
                        this.nestedField10_ = (ConfigMessage) input.readMessage(PARSER, extensionRegistry);
                        if (subBuilder2 != null) {
                            subBuilder2.mergeFrom(this.nestedField10_);
                            this.nestedField10_ = subBuilder2.buildPartial();
                        }
                        this.bitField0_ |= 256;
                        break;
                    case 88:
                        this.bitField0_ |= 512;
                        this.field11_ = input.readInt32();
                        break;
                    case 96:
                        this.bitField0_ |= 128;
                        this.field12_ = input.readInt32();
                        break;
                    case 106:
                        ConfigMessageBuilder subBuilder3 = null;
                        if ((this.bitField0_ & 1024) == 1024) {
                            subBuilder3 = newBuilder(this.nestedField13_);
                        }
                        this.nestedField13_ = (ConfigMessage) input.readMessage(PARSER, extensionRegistry);
                        if (subBuilder3 != null) {
                            subBuilder3.mergeFrom(this.nestedField13_);
                            this.nestedField13_ = subBuilder3.buildPartial();
                        }
                        this.bitField0_ |= 1024;
                        break;
                    case 112:
                        this.bitField0_ |= 2048;
                        this.field14_ = input.readInt32();
                        break;
                    case 802:
                        if ((mutable_bitField0_ & 16384) != 16384) {
                            this.item_ = new ArrayList();
                            mutable_bitField0_ |= 16384;
                        }
                        this.item_.add(input.readMessage(ItemMessage.PARSER, extensionRegistry));
                        break;
                    default:
                        // Unrecognised tags are copied into the unknown-field writer; a false
                        // result ends parsing just as tag 0 does.
                        if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (ParseException2 e) {
            // The partly filled message travels with the exception so callers can inspect what was
            // read.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e2) {
            // I/O failures are rethrown as ParseException2, with the partial message attached in
            // the same way.
            ParseException2 parseException2 = new ParseException2(e2.getMessage());
            parseException2.unfinishedMessage = this;
            throw parseException2;
        } finally {
            // Runs on success and failure alike, so a list made during parsing is always frozen
            // before the object escapes.
            if ((mutable_bitField0_ & 1) == 1) {
                this.repeatedField2_ = Collections.unmodifiableList(this.repeatedField2_);
            }
            if ((mutable_bitField0_ & 16384) == 16384) {
                this.item_ = Collections.unmodifiableList(this.item_);
            }
            try {
                // The unknown bytes are captured even if flushing fails, so unknownFields is
                // always assigned.
                output.flush();
            } catch (IOException e3) {
            } finally {
                this.unknownFields = unknownFields2.toByteSequence();
            }
            makeExtensionsImmutable();
        }
    }

    @Override
    public final AbstractBuilder newBuilderForType() {
        return ConfigMessageBuilder.newBuilder();
    }

    @Override
    public final AbstractBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Returns a builder already holding every field of prototype.
     */
    public static ConfigMessageBuilder newBuilder(ConfigMessage prototype) {
        ConfigMessageBuilder newBuilder = ConfigMessageBuilder.newBuilder();
        newBuilder.mergeFrom(prototype);
        return newBuilder;
    }

    static {
        defaultInstance.initFields();
    }

    /**
     * Takes its field values from the builder through the superclass; only the unknown bytes are
     * copied here.
     */
    public ConfigMessage(ConfigMessageBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Resets every field to its default: zeros, false, shared empty lists, and defaultInstance for
     * nested messages, which makes the default instance point to itself.
     */
    public void initFields() {
        this.field1_ = 0;
        this.repeatedField2_ = Collections.EMPTY_LIST;
        this.field3_ = false;
        this.field4_ = 0;
        this.nestedField5_ = defaultInstance;
        this.field6_ = 0;
        this.field7_ = 0;
        this.field8_ = 0;
        this.field9_ = 0;
        this.nestedField10_ = defaultInstance;
        this.field11_ = 0;
        this.field12_ = 0;
        this.nestedField13_ = defaultInstance;
        this.field14_ = 0;
        this.item_ = Collections.EMPTY_LIST;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Every repeated entry must pass its own check; the first failure is cached as 0.
        for (int i = 0; i < this.repeatedField2_.size(); i++) {
            if (!((EntryMessage) this.repeatedField2_.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        // Nested messages are checked only when their presence bit is set; unset ones still point
        // to the default instance.
        if ((this.bitField0_ & 4) == 4 && !this.nestedField5_.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if ((this.bitField0_ & 256) == 256 && !this.nestedField10_.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if ((this.bitField0_ & 1024) == 1024 && !this.nestedField13_.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i2 = 0; i2 < this.item_.size(); i2++) {
                if (!((ItemMessage) this.item_.get(i2)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Extensions are checked last; passing everything caches 1 so later calls return at
            // once.
            if (!extensionsAreInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final Payload getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    /**
     * Field 6 uses presence bit 16, not a bit matching its field number.
     */
    public final boolean hasField6() {
        return (this.bitField0_ & 16) == 16;
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size once one has been computed; the message is not changed after
        // construction, so the cached value stays correct.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0_ & 4096) == 4096) {
            i2 += CodedWriter.computeInt32Size(1, this.field1_);
        }
        for (int i3 = 0; i3 < this.repeatedField2_.size(); i3++) {
            i2 += CodedWriter.computeMessageSize(2, (Payload) this.repeatedField2_.get(i3));
        }
        if ((this.bitField0_ & 1) == 1) {
            // A boolean always takes one varint byte after its tag, whether true or false.
            i2 += CodedWriter.computeTagSize(3) + 1;
        }
        if ((this.bitField0_ & 2) == 2) {
            i2 += CodedWriter.computeInt32Size(4, this.field4_);
        }
        if ((this.bitField0_ & 4) == 4) {
            i2 += CodedWriter.computeMessageSize(5, this.nestedField5_);
        }
        if ((this.bitField0_ & 16) == 16) {
            i2 += CodedWriter.computeInt32Size(6, this.field6_);
        }
        if ((this.bitField0_ & 32) == 32) {
            i2 += CodedWriter.computeInt32Size(7, this.field7_);
        }
        if ((this.bitField0_ & 8) == 8) {
            i2 += CodedWriter.computeInt32Size(8, this.field8_);
        }
        if ((this.bitField0_ & 64) == 64) {
            i2 += CodedWriter.computeInt32Size(9, this.field9_);
        }
        if ((this.bitField0_ & 256) == 256) {
            i2 += CodedWriter.computeMessageSize(10, this.nestedField10_);
        }
        if ((this.bitField0_ & 512) == 512) {
            i2 += CodedWriter.computeInt32Size(11, this.field11_);
        }
        if ((this.bitField0_ & 128) == 128) {
            i2 += CodedWriter.computeInt32Size(12, this.field12_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            i2 += CodedWriter.computeMessageSize(13, this.nestedField13_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            i2 += CodedWriter.computeInt32Size(14, this.field14_);
        }
        for (int i4 = 0; i4 < this.item_.size(); i4++) {
            i2 += CodedWriter.computeMessageSize(100, (Payload) this.item_.get(i4));
        }
        // The total adds the declared fields, the extensions and the raw unknown bytes; for
        // example 10 bytes of fields, 0 of extensions and 3 unknown bytes give 13.
        int j = i2 + extensionsSerializedSize();
        this.memoizedSerializedSize = this.unknownFields.size() + j;
        return this.memoizedSerializedSize;
    }

    @Override
    public final void writeTo(CodedWriter output) {
        // Called first so the size is computed and cached before any bytes are written.
        getSerializedSize();
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        // Fields are written in ascending field number, 1 to 14 and then 100, each only if
        // present.
        if ((this.bitField0_ & 4096) == 4096) {
            output.writeInt32(1, this.field1_);
        }
        for (int i = 0; i < this.repeatedField2_.size(); i++) {
            output.writeMessage(2, (Payload) this.repeatedField2_.get(i));
        }
        if ((this.bitField0_ & 1) == 1) {
            // Tag for field 3 with wire type 0, followed by a single byte holding 1 or 0, which
            // matches the tag size plus 1 counted in getSerializedSize.
            output.writeTag(3, 0);
            output.writeRawByte(this.field3_ ? 1 : 0);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeInt32(4, this.field4_);
        }
        if ((this.bitField0_ & 4) == 4) {
            output.writeMessage(5, this.nestedField5_);
        }
        if ((this.bitField0_ & 16) == 16) {
            output.writeInt32(6, this.field6_);
        }
        if ((this.bitField0_ & 32) == 32) {
            output.writeInt32(7, this.field7_);
        }
        if ((this.bitField0_ & 8) == 8) {
            output.writeInt32(8, this.field8_);
        }
        if ((this.bitField0_ & 64) == 64) {
            output.writeInt32(9, this.field9_);
        }
        if ((this.bitField0_ & 256) == 256) {
            output.writeMessage(10, this.nestedField10_);
        }
        if ((this.bitField0_ & 512) == 512) {
            output.writeInt32(11, this.field11_);
        }
        if ((this.bitField0_ & 128) == 128) {
            output.writeInt32(12, this.field12_);
        }
        if ((this.bitField0_ & 1024) == 1024) {
            output.writeMessage(13, this.nestedField13_);
        }
        if ((this.bitField0_ & 2048) == 2048) {
            output.writeInt32(14, this.field14_);
        }
        for (int i2 = 0; i2 < this.item_.size(); i2++) {
            output.writeMessage(100, (Payload) this.item_.get(i2));
        }
        // Extensions go after the declared fields, bounded by the 200 passed in, and before the
        // unknown bytes.
        extensionWriter.writeUntil(200, output);
        // The unknown bytes are written back unchanged at the end.
        output.writeRawBytes(this.unknownFields);
    }
}
