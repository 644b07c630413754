/*
 * Message class whose dispatch(int) answers requests by code. It can return the shared default
 * instance, a new instance, a builder, a lazily created parser, an initialization byte, or a vx5
 * built from the default instance. Field presence is tracked in bitField0: setName sets the lowest
 * bit, and the three hasFlag methods test the next three bits.
 */
package unnamed;

public final class MessageWithFlags extends Scope {

    private static final MessageWithFlags DEFAULT_INSTANCE;

    static {
        // Registering in the static initializer ties the default instance to the class before
        // dispatch can hand it out.
        MessageWithFlags instance = new MessageWithFlags();
        DEFAULT_INSTANCE = instance;
        Scope.register(MessageWithFlags.class, instance);
    }

    
    private int bitField0;
    private String name = "";
    private boolean enabled;
    private boolean active;
    private int count;

    @Override 
    public Object dispatch(int method) {
        switch (method) {
            // default instance
            case 6:
                return DEFAULT_INSTANCE;
            // new instance
            case 4:
                return new MessageWithFlags();
            // builder
            case 5:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            
            // parser, created lazily
            case 7: {
                rx5 parser = PARSER;

                // Double-checked locking: PARSER is volatile and is read again under the class
                // lock, so threads that race here create only one parser.
                if (parser == null) {

                    synchronized (MessageWithFlags.class) {
                        parser = PARSER;

                        if (parser == null) {
                            
                            parser = new ProtoParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                        
                    }

                }

                return parser;
            }
            // initialization state
            case 1:
                return (byte) 1;
            // message info
            case 3: {
                Object[] objectsToInit = new Object[] {
                        "",
                        "",
                        "",
                        "",
                        "",
                    };
                String pojoClassName = "";
                return new vx5(DEFAULT_INSTANCE, pojoClassName, objectsToInit);

            }
        }

        // Any unlisted code throws NullPointerException.
        throw null;
    }

    private static volatile rx5 PARSER;

    public String getName() {
        return name;
    }

    public boolean hasFlagA() {
        // Tests bit 0x2; for example, a bitField0 of 0x3 makes hasFlagA true and hasFlagC false.
        return (bitField0 & 0x00000002) != 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasFlagC() {
        return (bitField0 & 0x00000004) != 0;
    }

    public boolean isActive() {
        return active;
    }

    public boolean hasFlagD() {
        return (bitField0 & 0x00000008) != 0;
    }

    public int getCount() {
        return count;
    }

    public void setName(String value) {
        // Throws NullPointerException on null before the bit or the field changes, so a failed
        // call leaves the message as it was.
        value.getClass();

        bitField0 |= 0x00000001;
        name = value;
    }
}
