/*
 * Holds a message with a count, a name, nested details and three flags, built on the Scope message
 * runtime. A static default instance is registered when the class loads. That instance backs
 * builders, the schema and the lazily made parser, and dynamicMethod answers the runtime's
 * numbered requests. Presence of some fields is tracked as bits in bitField0.
 */
package unnamed;

public final class HotlineRecord extends Scope {
    private static volatile Parser PARSER;
    private static final HotlineRecord DEFAULT_INSTANCE;

    /**
     * Presence mask: bit 1 marks count, bit 2 marks name and bit 32 marks details, as used by
     * hasCount, setName and hasDetails.
     */
    private int bitField0;
    private int count;
    private String name;
    private ReportSkuMessage details;
    private boolean enabled;
    private boolean visible;
    private boolean pinned;

    public HotlineRecord() {
        // A fresh record's name reads as an empty string rather than null.
        this.name = "";
    }

    public static HotlineRecordBuilder newBuilder() {
        // Builders start from the shared default instance, which the static block has already
        // created because the class loads before this static method runs.
        return (HotlineRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setName(String name) {
        this.bitField0 |= 2;
        this.name = name;
    }

    // Answers the message runtime's requests: initialization state, schema, new instances, builder, default instance and parser.
    @Override
    public final Object dynamicMethod(int method) {
        // Request numbers are shifted down by one, so request 1 lands on case 0.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] messageInfoArgs = {
                        "", "", "", "", "", "", ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", messageInfoArgs);
            case 3:
                return new HotlineRecord();
            case 4:
                return new HotlineRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile read lets later calls skip the lock,
                // and the second read under the class lock stops two threads from each building a
                // parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (HotlineRecord.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final boolean hasCount() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    public final ReportSkuMessage getDetails() {
        ReportSkuMessage defaultDetails = this.details;
        // An unset details field reads as the shared default message, so callers never get null
        // here; hasDetails tells unset apart from default.
        return defaultDetails == null ? ReportSkuMessage.getDefaultInstance() : defaultDetails;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean hasDetails() {
        return (this.bitField0 & 32) != 0;
    }

    public final boolean isPinned() {
        return this.pinned;
    }

    static {
        // The default instance is created and registered at class load, so the runtime can find it
        // by class before any builder or parser is requested.
        HotlineRecord hotlineRecord = new HotlineRecord();
        DEFAULT_INSTANCE = hotlineRecord;
        Scope.registerDefaultInstance(HotlineRecord.class, hotlineRecord);
    }
}
