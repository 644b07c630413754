/*
 * Message type with two string fields whose dispatch answers requests by code. Code 1 gives byte
 * 1, 3 the message info, 4 a new instance, 5 a builder over the default, 6 the default and 7 a
 * shared parser.
 */
package unnamed;

public final class StringPairMessage extends Scope {
    private static final StringPairMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField0_;
    private String first_ = "";
    private String second_ = "";

    static {
        StringPairMessage stringPairMessage = new StringPairMessage();
        DEFAULT_INSTANCE = stringPairMessage;
        Scope.registerDefault(StringPairMessage.class, stringPairMessage);
    }

    @Override
    public final Object dispatch(int method) {
        MessageParser parser = null;
        // Codes are shifted down by one, so code 7 reaches case 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new StringPairMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser2 = PARSER;
                if (parser2 == null) {
                    // Double-checked locking: PARSER is volatile, so a parser built under the
                    // class lock is fully seen by later unlocked reads, and at most one is stored.
                    synchronized (StringPairMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return parser2;
            default:
                throw null;
        }
    }
}
