/*
 * A protobuf-lite style message with a label, a description, a count, a ratio, a score and a
 * repeated list of nested SettingsMessage items. A static default instance is registered when the
 * class loads. It serves as the prototype for builders, for new instances and for the lazily built
 * parser, all of which dynamicMethod hands out. Setters and clear methods keep the presence bits
 * in step with the field values.
 */
package unnamed;

import java.util.ArrayList;

public final class SettingsMessage extends Scope {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private static volatile Parser PARSER;
    /**
     * Presence bits: 1 label, 2 description, 4 count, 8 ratio, 16 score; a has method reads one
     * bit, so a field set to its default value still reports as present.
     */
    private int bitField0;
    private long count;
    /**
     * Starts as the shared empty list, which must not be changed in place; the add methods swap in
     * a mutable copy first.
     */
    private ProtobufList items = EmptyProtobufList.EMPTY;
    private String label = "";
    private String description = "";
    private float ratio;
    private double score;

    static {
        Scope.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setLabel(String str) {
        // getClass throws NullPointerException on null before the bit or the field changes, so a
        // null string leaves the message untouched.
        str.getClass();
        this.bitField0 |= 1;
        this.label = str;
    }

    public final void clearDescription() {
        // -3 is every bit but 2, so only the description bit is cleared; for example 7 (label,
        // description and count) becomes 5.
        this.bitField0 &= -3;
        this.description = DEFAULT_INSTANCE.description;
    }

    public final void setDescription(String str) {
        str.getClass();
        this.bitField0 |= 2;
        this.description = str;
    }

    public final void clearCount() {
        this.bitField0 &= -5;
        this.count = 0L;
    }

    public final void setCount(long j) {
        this.bitField0 |= 4;
        this.count = j;
    }

    public final void setScore(double d) {
        this.bitField0 |= 16;
        this.score = d;
    }

    public final void clearScore() {
        this.bitField0 &= -17;
        this.score = 0.0d;
    }

    public final void addItems(SettingsMessage item) {
        ProtobufList protobufList = this.items;
        // Copy on write: the first add after construction or clearItems replaces the shared list
        // with a mutable copy, and later adds reuse that copy.
        if (!((MutableProtobufList) protobufList).mutable) {
            protobufList = ListUtils.mutableCopy(protobufList);
            this.items = protobufList;
        }
        protobufList.add(item);
    }

    public final void addAllItems(ArrayList arrayList) {
        ProtobufList protobufList = this.items;
        if (!((MutableProtobufList) protobufList).mutable) {
            protobufList = ListUtils.mutableCopy(protobufList);
            this.items = protobufList;
        }
        ScopedBase.addAll(arrayList, protobufList);
    }

    public final void clearItems() {
        // Going back to the shared empty list means the next add makes a fresh copy again.
        this.items = EmptyProtobufList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int fieldNumber) {
        // Request codes by fieldNumber: 1 gives byte 1, 3 the message info, 4 a new instance, 5 a
        // builder, 6 the default instance and 7 the parser; 2 and any other value reach throw
        // null.
        int i = fieldNumber - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i == 6) {
                                Parser parser = PARSER;
                                if (parser == null) {
                                    // Double-checked locking on the volatile field lets only one
                                    // parser be built and published, while later calls read it
                                    // without taking the lock.
                                    synchronized (SettingsMessage.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new ProtoParser(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                            // throw null raises a NullPointerException for every request code not
                            // handled above.
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new Builder(DEFAULT_INSTANCE);
                }
                return new SettingsMessage();
            }
            Object[] objects = {"", "", "", "", "", "", "", SettingsMessage.class};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

    public final boolean hasLabel() {
        return (this.bitField0 & 1) != 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasDescription() {
        return (this.bitField0 & 2) != 0;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 4) != 0;
    }

    public final long getCount() {
        return this.count;
    }

    public final boolean hasRatio() {
        return (this.bitField0 & 8) != 0;
    }

    public final float getRatio() {
        return this.ratio;
    }

    public final boolean hasScore() {
        return (this.bitField0 & 16) != 0;
    }

    public final double getScore() {
        return this.score;
    }

    public final ProtobufList getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        // Counts the current list, so after clearItems it returns the empty list's size.
        return this.items.size();
    }
}
