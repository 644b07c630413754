/*
 * Holds a message with a list of ListItem entries and two string fields, name and label, whose
 * presence is tracked by bits in bitField0. The list starts as the shared ArrayMessageList.EMPTY
 * and is replaced by a mutable copy before the first write, so every list mutator calls
 * ensureItemsIsMutable first. dynamicMethod answers the runtime's requests for a fresh instance, a
 * builder, schema info, the default instance or a lazily created parser. A default instance is
 * created and registered when the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListMessage extends Scope {
    /**
     * Presence bits: 1 marks name as set and 2 marks label as set; setting a field to an empty
     * string still sets its bit.
     */
    private int bitField0;
    private int flags;
    private MessageList items = ArrayMessageList.EMPTY;
    private String name = "";
    private String label = "";
    private static final ListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final ListItem getItem(int index) {
        return (ListItem) this.items.get(index);
    }

    public final void ensureItemsIsMutable() {

        MessageList current = this.items;
        // Any list not flagged mutable, including the shared empty list, is replaced by a mutable
        // copy, so writes never touch a list another instance may hold.
        if (!((AbstractMessageList) current).mutable) {
            this.items = ListCopies.mutableCopy(current);
        }
    }

    public final void setItem(int index, ListItem item) {
        this.ensureItemsIsMutable();
        this.items.set(index, (Object) item);
    }

    public final void addItem(ListItem item) {
        this.ensureItemsIsMutable();
        this.items.add(item);
    }

    public final void addAllItems(ArrayList values) {
        this.ensureItemsIsMutable();
        ScopedBase.addAll(values, this.items);
    }

    public final void clearItems() {
        // Resets to the shared empty list; the next add or set copies it again through
        // ensureItemsIsMutable.
        this.items = ArrayMessageList.EMPTY;
    }

    public final boolean hasName() {
        return (1 & this.bitField0) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String value) {
        // Throws NullPointerException on a null value before any state changes, so a bit is never
        // set for null.
        value.getClass();
        this.bitField0 |= 1;
        this.name = value;
    }

    public final boolean hasLabel() {
        return (2 & this.bitField0) != 0;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String value) {
        value.getClass();
        this.bitField0 |= 2;
        this.label = value;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{
                        "",
                        "",
                        ListItem.class,
                        "",
                        "",
                        "",
                        FlagsVerifier.INSTANCE
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new ListMessage();
            case 5:
                return new ListBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // PARSER is volatile and re-read inside the lock, so concurrent first calls create
                // only one parser and later calls skip the lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ListMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw null;
    }

    public static ListBuilder newBuilder() {
        return (ListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ListBuilder newBuilderFrom(ListMessage prototype) {
        ScopedBase builder = DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(prototype);
        return (ListBuilder) builder;
    }


    static {
        // Runs once at class load, so DEFAULT_INSTANCE exists before dynamicMethod, newBuilder or
        // newBuilderFrom use it.
        ListMessage instance = new ListMessage();
        DEFAULT_INSTANCE = instance;
        Scope.registerDefaultInstance(ListMessage.class, instance);
    }

}
