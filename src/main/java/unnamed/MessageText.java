/*
 * Protocol-buffer lite message with title and description strings, exposing only the title through
 * getTitle. The static block creates the default instance and hands it to GeneratedMessageLite.m,
 * and q answers the runtime's numbered requests.
 */
package unnamed;

public final class MessageText extends GeneratedMessageLite {
    private static final MessageText defaultInstance;
    private static volatile Parser parser;
    private int bitField0;
    private String title = "";
    private String description = "";

    static {
        MessageText instance = new MessageText();
        defaultInstance = instance;
        GeneratedMessageLite.m(MessageText.class, instance);
    }

    // generated-message operations selected by index
    @Override
    public final Object q(int method) {
        // The switch tests method minus one. Method 1 returns 1, 3 the message info, 4 a new
        // message, 5 a builder, 6 the default instance and 7 the parser; any other value, 2
        // included, throws NullPointerException via throw null.
        int i = method - 1;
        if (i != 0) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                throw null;
                            }
                            // The volatile field is read once without the lock and again under it,
                            // so concurrent callers create at most one parser.
                            Parser parser = MessageText.parser;
                            if (parser == null) {
                                synchronized (MessageText.class) {
                                    parser = MessageText.parser;
                                    if (parser == null) {
                                        parser = new ProtoParser(MessageText.defaultInstance);
                                        MessageText.parser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return MessageText.defaultInstance;
                    }
                    return new MessageTextBuilder(MessageText.defaultInstance);
                }
                return new MessageText();
            }
            return new RawMessageInfo(MessageText.defaultInstance, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }

    public final String getTitle() {
        return this.title;
    }
}
