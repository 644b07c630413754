/*
 * BaseEntry variant whose getType always reports EntryTypes.STANDARD, with one shared static
 * TypeCodec.
 */
package unnamed;

import java.util.UUID;

public final class TypedEntry extends BaseEntry {
    public final static TypeCodec CODEC = new TypeCodec(9);

    public TypedEntry(String name, UUID uuid, String timeStamp, ValueHolder type) {
        super(name, uuid, timeStamp, type);
    }

    @Override
    public final EntryType getType() {
        return EntryTypes.STANDARD;
    }
}
