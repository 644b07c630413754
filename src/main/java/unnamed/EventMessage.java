/*
 * Lite message for an event with a session id, payload bytes, type, timestamp and a list of
 * entries. The setters reject null through getClass and record each field they set as a bit in
 * bitField0. The shared default instance, created during class loading, backs the builder, parser
 * and schema that dynamicMethod returns.
 */
package unnamed;

public final class EventMessage extends LiteMessageBase {
    private static final EventMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits set by the setters are 1 for sessionId, 2 for payload, 4 for type and 8 for
     * timestamp, so setting only type and timestamp leaves 12.
     */
    private int bitField0;
    private long timestamp;
    private String sessionId = "";
    private ByteSequence payload = ByteSequence.EMPTY;
    private String type = "";
    private MessageList entries = ArrayMessageList.EMPTY;

    static {
        EventMessage eventMessage = new EventMessage();
        DEFAULT_INSTANCE = eventMessage;
        LiteMessageBase.registerDefaultInstance(EventMessage.class, eventMessage);
    }

    public static EventMessageBuilder newBuilder() {
        return (EventMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setPayload(ByteSequence value) {
        value.getClass();
        this.bitField0 |= 2;
        this.payload = value;
    }

    public final void setType(String value) {
        value.getClass();
        this.bitField0 |= 4;
        this.type = value;
    }

    public final void setTimestamp(long value) {
        this.bitField0 |= 8;
        this.timestamp = value;
    }

    /**
     * When the current list is not mutable, as with the shared EMPTY list, the first add replaces
     * it with a mutable copy owned by this message; later adds reuse that copy.
     */
    public final void addEntry(EventEntry entry) {
        MessageList list = this.entries;
        if (!((AbstractMessageList) list).isMutable) {
            list = MessageLists.mutableCopy(list);
            this.entries = list;
        }
        list.add(entry);
    }

    // Dispatches on the generated-message method code.
    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Codes map as follows: 1 to the byte 1, 3 to schema info, 4 to a new message, 5 to a
        // builder, 6 to the default instance and 7 to the parser. Any other code, 2 included,
        // reaches throw null and raises NullPointerException.
        int ordinal = methodToInvoke - 1;
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (ordinal == 6) {
                        // The volatile read skips locking once PARSER is set, and the second read
                        // under the lock stops two threads from each creating a parser.
                        MessageParser parser = PARSER;
                        if (parser == null) {
                            synchronized (EventMessage.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    throw null;
                }
                return new EventMessageBuilder(DEFAULT_INSTANCE);
            }
            return new EventMessage();
        }
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", EventEntry.class});
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final ByteSequence getPayload() {
        return this.payload;
    }

    public final String getType() {
        return this.type;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final MessageList getEntriesList() {
        return this.entries;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    public final void setSessionId(String value) {
        value.getClass();
        this.bitField0 |= 1;
        this.sessionId = value;
    }
}
