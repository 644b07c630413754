/*
 * Reads one unknown field from a FieldReader by the wire type in the low three bits of its tag. It
 * stores the value in an UnknownFields under a tag rebuilt from the field number and wire type.
 * Groups are read recursively into a nested UnknownFields until their end-group tag, with nesting
 * limited to 100 levels. getOrCreateUnknownFields replaces the shared default with a fresh mutable
 * store on first use, so writes never reach the default.
 */
package unnamed;

import java.io.IOException;

public final class UnknownFieldParser {

    public static UnknownFields getOrCreateUnknownFields(Object objectWithUnknownFields) {
        UnknownFieldsHolder extensionLite = (UnknownFieldsHolder) objectWithUnknownFields;
        UnknownFields unknownFields = extensionLite.unknownFields;
        // Identity check against the shared default: only that instance is replaced, and an
        // existing store is returned as is.
        if (unknownFields == UnknownFields.defaultInstance) {
            // Lazy initialization.
            unknownFields = new UnknownFields(0, new int[8], new Object[8], true);
            extensionLite.unknownFields = unknownFields;
        }
        return unknownFields;
    }

    public static boolean mergeFieldFrom(
            int currentDepth, FieldReader reader, Object unknownFieldObj)
            throws IOException {
        final UnknownFields unknownFields = (UnknownFields) unknownFieldObj;
        final CodedInput input = (CodedInput) reader.input;
        final int tag = reader.tag;
        // Tag layout: the field number sits in the high bits and the wire type in the low three;
        // tag 26 is field 3 with wire type 2.
        final int fieldNumber = tag >>> 3;

        switch (tag & 7) {
            case 0:
                { // Varint
                    reader.requireWireType(0);
                    final long value = input.readInt64();
                    unknownFields.storeField(tag, Long.valueOf(value));
                    return true;
                }
            case 1:
                { // Fixed 64-bit
                    reader.requireWireType(1);
                    final long value = input.readFixed64();
                    unknownFields.storeField(fieldNumber << 3 | 1, Long.valueOf(value));
                    return true;
                }
            case 2:
                { // Length-delimited
                    final ByteChunk value = reader.readBytes();
                    unknownFields.storeField(fieldNumber << 3 | 2, value);
                    return true;
                }
            case 3:
                { // Start of group
                    final UnknownFields subFields = new UnknownFields(0, new int[8], new Object[8], true);
                    // By operator precedence this is fieldNumber << 3 | 4, since 7 & 4 is 4,
                    // giving the end-group tag for the same field; field 5 gives 44.
                    final int endGroupTag = fieldNumber << 3 | 7 & 4;
                    final int nextDepth = currentDepth + 1;
                    // The limit is checked before any nested field is read, so a group entered at
                    // currentDepth 99 throws.
                    if (nextDepth >= 100) {
                        throw new InvalidMessageException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    }
                    while (true) {
                        // Stops when nextFieldNumber reports Integer.MAX_VALUE or when the nested
                        // call returns false, as it does for an end-group tag.
                        int endMarker = reader.nextFieldNumber();
                        if (endMarker == Integer.MAX_VALUE
                                || !mergeFieldFrom(nextDepth, reader, subFields)) {
                            break;
                        }
                    }

                    // After the loop, reader.tag must be this group's end tag; any other final tag
                    // throws.
                    if (endGroupTag != reader.tag) {
                        throw new InvalidMessageException("Protocol message end-group tag did not match expected tag.");
                    }

                    if (subFields.mutable) {
                        // The finished group is frozen before it is stored in its parent.
                        subFields.mutable = false;
                    }

                    unknownFields.storeField(fieldNumber << 3 | 3, subFields);
                    return true;
                }
            case 4:
                { // End of group
                    // Returning false tells the enclosing group loop to stop; the tag itself is
                    // checked there.
                    return false;
                }
            case 5:
                { // Fixed 32-bit
                    reader.requireWireType(5);
                    final int value = input.readFixed32();
                    unknownFields.storeField(fieldNumber << 3 | 5, Integer.valueOf(value));
                    return true;
                }
            default:
                // Wire types 6 and 7 have no case and throw.
                throw InvalidMessageException.invalidWireType();
        }
    }
}
