/*
 * Singleton encoder that writes a PrerequestEvent as one field, keyed "prequest", holding its
 * request. The value must be a PrerequestWrapper and the context an ObjectEncoderContext, or the
 * casts throw ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class PrerequestEncoder implements ObjectEncoder {
    public static final PrerequestEncoder INSTANCE;
    public static final FieldDescriptor PREREQUEST_KEY;

    static {
        PrerequestEncoder encoder = new PrerequestEncoder();
        INSTANCE = encoder;
        PREREQUEST_KEY = FieldDescriptor.of("prequest");
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        PrerequestEvent event = (PrerequestEvent) value;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(PREREQUEST_KEY, ((PrerequestWrapper) event).request);
    }
}
