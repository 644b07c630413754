/*
 * Singleton annotation descriptor that matters only by being present. Apart from getQualifiedName
 * and toString, every accessor throws IllegalStateException.
 */
package unnamed;

import java.util.Map;

public final class EnhancedTypeDescriptor implements AnnotationInfo {
    public static final EnhancedTypeDescriptor INSTANCE = new EnhancedTypeDescriptor();

    @Override
    public final QualifiedName getQualifiedName() {
        // Takes the annotation class and drops it if it is an error class. It returns that class's
        // qualified name, or null when there is none.
        ClassRef annotationClass = AnnotationUtils.annotationClassOf(this);
        if (annotationClass != null) {
            if (ClassChecks.isErrorClass(annotationClass)) {
                annotationClass = null;
            }
            if (annotationClass != null) {
                return AnnotationUtils.qualifiedNameOf(annotationClass);
            }
        }
        return null;
    }

    @Override
    public final Map getArguments() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final TypeRef getType() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final SourceElement getSourceElement() {
        throw new IllegalStateException("No methods should be called on this descriptor. Only its presence matters");
    }

    @Override
    public final String toString() {
        return "[EnhancedType]";
    }
}
