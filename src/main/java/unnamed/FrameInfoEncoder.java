/*
 * Serializes a thread report by writing its name, importance and frames under three fixed field
 * descriptors through the encoder context. One shared instance and the descriptors are created
 * once at class load.
 */
package unnamed;

import java.io.IOException;

public final class FrameInfoEncoder implements ObjectEncoder {

	public static final FrameInfoEncoder INSTANCE;
	public static final FieldDescriptor NAME_FIELD;
	public static final FieldDescriptor IMPORTANCE_FIELD;
	public static final FieldDescriptor FRAMES_FIELD;

    static {
        INSTANCE = new FrameInfoEncoder();
        NAME_FIELD = FieldDescriptor.of("name");
        IMPORTANCE_FIELD = FieldDescriptor.of("importance");
        FRAMES_FIELD = FieldDescriptor.of("frames");
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        // Both arguments are cast unchecked, so other types throw ClassCastException. The report's
        // fields are read through its StackTraceHolder type.
        ThreadReport threadReport = (ThreadReport) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) objectEncoderContext;
        encoderContext.add(NAME_FIELD, ((StackTraceHolder) threadReport).name);
        StackTraceHolder stackTraceHolder = (StackTraceHolder) threadReport;
        encoderContext.add(IMPORTANCE_FIELD, stackTraceHolder.importance);
        encoderContext.add(FRAMES_FIELD, stackTraceHolder.frames);
    }
}
