/*
 * Holds a protobuf-style message with an optional int type that defaults to 6, repeated item, tag
 * and extra messages, and a repeated int list. It also carries extensions and keeps unknown fields
 * as raw bytes. The stream constructor reads tags until 0, fills the lists and records which ones
 * it replaced, then makes those lists unmodifiable. writeTo and getSerializedSize emit the same
 * fields in ascending field-number order. getSerializedSize and isInitialized cache their results
 * in fields, so changes made after either call are not reflected in them.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Field numbers on the wire: 1 type, 2 items, 3 tags, 31 packedIds, 32 extras.
 */
public final class BearingSync extends ExtendableMessageBase {
    public static final MessageParser parser = new MessageParser(10);
    public static final BearingSync DEFAULT_INSTANCE;
    /**
     * Bit 1 records that type was read; only then is type written or counted in the size.
     */
    public int bitField;
    public int type;
    public List<ItemMessage> items;
    public List<TagMessage> tags;
    public List<Integer> packedIds;
    public List<ExtraMessage> extras;
    /**
     * Bytes of fields this class does not recognise, kept so writeTo can emit them unchanged at
     * the end.
     */
    public final ByteSequence unknownFields;
    /**
     * -1 means not yet computed, 0 means known uninitialized, 1 means known initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs; afterwards that cached size is returned.
     */
    public int memoizedSize = -1;

    /**
     * Every list starts as an empty list and type as 6, so fields absent from the input read as
     * defaults.
     */
    public BearingSync(CodedReader input,
                       ExtensionLookup extensionRegistry) {
        try {
            type = 6;
            items = Collections.emptyList();
            packedIds = Collections.emptyList();
            extras = Collections.emptyList();
            tags = Collections.emptyList();
            // Records which lists were swapped for a fresh ArrayList during this parse: 2 items, 4
            // packedIds, 8 extras, 16 tags. The finally block wraps exactly those lists.
            int mutable_bitField0_ = 0;
            ByteSequenceOutput unknownFieldsOutput =
                    new ByteSequenceOutput();
            CodedWriter unknownFieldsCodedOutput =
                    CodedWriter.newInstance(
                            unknownFieldsOutput, 1);
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left three bits plus the wire type. 8 is
                    // field 1 as a varint, 18 and 26 are fields 2 and 3 length-delimited, and 248
                    // is field 31 as a varint. 250 is field 31 packed, and 258 is field 32
                    // length-delimited.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 marks the end of input.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognised tags go to parseUnknownField with the extension
                            // registry; a false result ends the loop.
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            bitField |= 1;
                            type = input.readInt32();
                            break;
                        }
                        case 18: {
                            if (!((mutable_bitField0_ & 2) == 2)) {
                                items = new ArrayList<ItemMessage>();
                                mutable_bitField0_ |= 2;
                            }
                            items.add(
                                    (ItemMessage) input.readMessage(ItemMessage.parser, extensionRegistry));
                            break;
                        }
                        case 26: {
                            if (!((mutable_bitField0_ & 16) == 16)) {
                                tags =
                                        new ArrayList<TagMessage>();
                                mutable_bitField0_ |= 16;
                            }
                            tags.add(
                                    (TagMessage) input.readMessage(TagMessage.parser, extensionRegistry));
                            break;
                        }
                        // Unpacked form: one int per tag, appended to the same list that the
                        // packed form fills.
                        case 248: {
                            if (!((mutable_bitField0_ & 4) == 4)) {
                                packedIds = new ArrayList<Integer>();
                                mutable_bitField0_ |= 4;
                            }
                            packedIds.add(input.readInt32());
                            break;
                        }
                        // Packed encoding of field 31
                        case 250: {
                            int length = input.readInt32();
                            // The limit stops reads at the end of this packed run. The list is
                            // replaced only when the run has bytes, so an empty run leaves the
                            // empty list in place.
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 4) == 4)
                                    && input.getBytesUntilLimit() > 0) {
                                packedIds = new ArrayList<Integer>();
                                mutable_bitField0_ |= 4;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                packedIds.add(input.readInt32());
                            }
                            // Restores the outer limit so parsing continues with the rest of the
                            // message.
                            input.popLimit(limit);
                            break;
                        }
                        case 258: {
                            if (!((mutable_bitField0_ & 8) == 8)) {
                                extras =
                                        new ArrayList<ExtraMessage>();
                                mutable_bitField0_ |= 8;
                            }
                            extras.add(
                                    (ExtraMessage) input.readMessage(ExtraMessage.parser, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (ParseException2 e) {
                // The partly parsed message is attached to the exception, so a caller can see what
                // was read before the failure.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                // Plain I/O errors are wrapped in ParseException2 with the same partial message
                // attached.
                ParseException2 exception = new ParseException2(e.getMessage());
                exception.unfinishedMessage = this;
                throw exception;
            } finally {
                // Runs on success and on failure, so any list the parse replaced is unmodifiable
                // either way.
                if (((mutable_bitField0_ & 2) == 2)) {
                    items = Collections.unmodifiableList(items);
                }
                if (((mutable_bitField0_ & 16) == 16)) {
                    tags = Collections.unmodifiableList(tags);
                }
                if (((mutable_bitField0_ & 4) == 4)) {
                    packedIds = Collections.unmodifiableList(packedIds);
                }
                if (((mutable_bitField0_ & 8) == 8)) {
                    extras = Collections.unmodifiableList(extras);
                }
                try {
                    // A failed flush is ignored; unknownFields is still built from whatever
                    // reached the output.
                    unknownFieldsCodedOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    unknownFields = unknownFieldsOutput.toByteSequence();
                }
                makeExtensionsImmutable();
            }
        } catch (Throwable undeclared) {
            // Rethrows through sneakyThrow so checked exceptions leave the constructor without a
            // throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Payload getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns false if any nested item, extra or tag message, or any extension, is not
     * initialized; packedIds holds plain ints and is not checked. The first answer is cached.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < extras.size(); i++) {
            if (!extras.get(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < tags.size(); i++) {
            if (!tags.get(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedWriter output)
            throws IOException {
        // Called first so memoizedSize is filled before any field is written.
        getSerializedSize();
        ExtensionWriter
                extensionWriter = new ExtensionWriter(this);

        // Written in ascending field order: 1, 2, 3, 31, 32, then extensions, then the preserved
        // unknown bytes.
        if (((bitField & 1) == 1)) {
            output.writeInt32(1, type);
        }
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(2, items.get(i));
        }
        for (int i = 0; i < tags.size(); i++) {
            output.writeMessage(3, tags.get(i));
        }
        // Each value gets its own field-31 tag; the list is never written as a packed run, even
        // when it was read packed.
        for (int i = 0; i < packedIds.size(); i++) {
            output.writeInt32(31, packedIds.get(i));
        }
        for (int i = 0; i < extras.size(); i++) {
            output.writeMessage(32, extras.get(i));
        }

        extensionWriter.writeUntil(19000, output);
        output.writeRawBytes(unknownFields);
    }

    /**
     * Sums the encoded size of every field writeTo emits and caches the total; later calls return
     * the cached value even if fields have changed.
     */
    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField & 1) == 1)) {
            size += CodedWriter
                    .computeInt32Size(1, type);
        }
        for (int i = 0; i < items.size(); i++) {
            size += CodedWriter
                    .computeMessageSize(2, items.get(i));
        }
        for (int i = 0; i < tags.size(); i++) {
            size += CodedWriter
                    .computeMessageSize(3, tags.get(i));
        }
        {
            int dataSize = 0;
            for (int i = 0; i < packedIds.size(); i++) {
                dataSize += CodedWriter
                        .computeInt32SizeNoTag(packedIds.get(i));
            }
            size += dataSize;
            // Each value carries its own tag 248, which takes two varint bytes, hence 2 per
            // element. Example: values 1 and 300 take 1 + 2 = 3 data bytes plus 4 tag bytes, 7 in
            // all.
            size += 2 * packedIds.size();
        }
        for (int i = 0; i < extras.size(); i++) {
            size += CodedWriter
                    .computeMessageSize(32, extras.get(i));
        }

        size += extensionsSerializedSize();
        size += unknownFields.size();
        memoizedSize = size;
        return size;
    }

    /**
     * Both builder methods return a StartupTimeBuilder; toBuilder also merges this message's state
     * into it.
     */
    @Override
    public final AbstractBuilder newBuilderForType() {
        return StartupTimeBuilder.newBuilder();
    }

    @Override
    public final AbstractBuilder toBuilder() {
        StartupTimeBuilder builder = StartupTimeBuilder.newBuilder();
        builder.mergeFromBuilderState(this);
        return builder;
    }

    /**
     * Used for DEFAULT_INSTANCE; the list fields are not set here, so the static block fills them.
     */
    public BearingSync() {
        unknownFields = ByteSequence.EMPTY;
    }

    /**
     * unknownFields comes from the builder; nothing else is assigned in this body.
     */
    public BearingSync(StartupTimeBuilder builder) {
        super(builder);
        unknownFields = builder.unknownFields;
    }

    static {
        // The default instance gets the same defaults as an empty parse, type 6 and empty lists.
        // bitField stays 0, so type is never written for it.
        DEFAULT_INSTANCE = new BearingSync();
        DEFAULT_INSTANCE.type = 6;
        DEFAULT_INSTANCE.items = Collections.emptyList();
        DEFAULT_INSTANCE.packedIds = Collections.emptyList();
        DEFAULT_INSTANCE.extras = Collections.emptyList();
        DEFAULT_INSTANCE.tags = Collections.emptyList();

    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave a method that declares none;
        // callers write throw in front, but the call itself never returns normally.
        throw (T) thrown;
    }

}
