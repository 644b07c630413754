/*
 * Value holder pairing the name of an inline class's underlying property with that property's
 * type; toString prints both fields.
 */
package unnamed;

public final class InlineClassRepresentation extends ClassRepresentation {
    public final PropertyName underlyingPropertyName;
    public final TypeReference underlyingType;

    public InlineClassRepresentation(PropertyName underlyingPropertyName, TypeReference underlyingType) {
        super();
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

    public final String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ')';
    }
}
