/*
 * Holds the descriptors of the four unsigned-integer serializers; isSupported accepts a descriptor
 * only when it is inline and in that set.
 */
package unnamed;

import java.util.Set;

public abstract class ExportableTypes {
    public static final Set supportedTypes;

    public static final boolean isSupported(Descriptor descriptor) {
        // isInline is checked first, so a non-inline descriptor never reaches the set lookup.
        return descriptor.isInline() && supportedTypes.contains(descriptor);
    }

    static {
        supportedTypes = SetsKt.setOf(new Descriptor[]{UIntSerializer.descriptor, ULongSerializer.descriptor, UByteSerializer.descriptor, UShortSerializer.descriptor});
    }
}
