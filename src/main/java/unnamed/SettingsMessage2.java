/*
 * Stores seven booleans whose presence bits in bitField0 run from 1 for enabled to 64 for muted,
 * doubling per field in declaration order. Getters return the stored value, which is false for a
 * field never set, and no getter reads the bits. dynamicMethod serves the runtime a new instance,
 * a ToggleOptionsBuilder, the registered default instance, schema info or a parser built once. The
 * default instance is created and registered at class load, and newBuilder and getDefaultInstance
 * start from it.
 */
package unnamed;

/**
 * Message of seven boolean flags; each setter also sets the flag's presence bit.
 */
public final class SettingsMessage2 extends Scope {
    /**
     * For example, calling only setVisible and setMuted leaves bitField0 at 2 | 64 = 66; setting a
     * flag to false still sets its bit.
     */
    private int bitField0;
    private boolean enabled;
    private boolean visible;
    private boolean dirty;
    private boolean locked;
    private boolean pinned;
    private boolean hidden;
    private boolean muted;
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    public static ToggleOptionsBuilder newBuilder() {
        // Builders start from the shared default instance, so every flag begins false with no
        // presence bits set.
        return (ToggleOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean value) {
        bitField0 |= 1;
        enabled = value;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final void setVisible(boolean value) {
        bitField0 |= 2;
        visible = value;
    }

    public final boolean getDirty() {
        return this.dirty;
    }

    public final void setDirty(boolean value) {
        bitField0 |= 4;
        dirty = value;
    }

    public final boolean getLocked() {
        return this.locked;
    }

    public final void setLocked(boolean value) {
        bitField0 |= 8;
        locked = value;
    }

    public final boolean getPinned() {
        return this.pinned;
    }

    public final void setPinned(boolean value) {
        bitField0 |= 16;
        pinned = value;
    }

    public final boolean getHidden() {
        return this.hidden;
    }

    public final void setHidden(boolean value) {
        bitField0 |= 32;
        hidden = value;
    }

    public final boolean getMuted() {
        return this.muted;
    }

    public final void setMuted(boolean value) {
        bitField0 |= 64;
        muted = value;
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
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new SettingsMessage2();
            case 5:
                return new ToggleOptionsBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // PARSER is volatile and re-read inside the lock, so concurrent first calls still
                // create only one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        // Any other method code reaches throw null, which raises a NullPointerException.
        throw null;
    }


    static {
        // Runs once when the class loads, before any static method can return DEFAULT_INSTANCE.
        SettingsMessage2 instance = new SettingsMessage2();
        DEFAULT_INSTANCE = instance;
        Scope.registerDefaultInstance(SettingsMessage2.class, instance);
    }
}
