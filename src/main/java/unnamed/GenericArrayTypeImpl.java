/*
 * GenericArrayType built around a component type. equals delegates to Objects2.typesEqual for any
 * GenericArrayType, the hash comes from the component alone, and toString appends "[]" to the
 * component's text.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = type;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && Objects2.typesEqual(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        // A null component type makes hashCode throw NullPointerException.
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return Objects2.typeToString(this.componentType) + "[]";
    }
}
