/*
 * Describes a navigation argument whose value is a Serializable of a given class. It validates the
 * class when built, reads and writes the value in a Bundle, and compares types by that class. It
 * cannot parse a value from a string.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public class SerializableType extends ArgumentType {
    public final Class valueClass;

    /**
     * Rejects classes that are not Serializable, and also enums, which are meant for EnumType.
     */
    public SerializableType(Class<?> cls) {
        super(true);
        if (!Serializable.class.isAssignableFrom(cls)) {
            Errors.fail(cls, " does not implement Serializable.");
            throw null;
        }
        if (cls.isEnum()) {
            Errors.fail(cls, " is an Enum. You should use EnumType instead.");
            throw null;
        }
        this.valueClass = cls;
    }

    @Override
    public final Object get(String key, Bundle bundle) {
        bundle.getClass();
        key.getClass();
        // Returns null when the key is absent; the cast fails if the stored object is not
        // Serializable.
        return (Serializable) bundle.get(key);
    }

    @Override
    public String getName() {
        return this.valueClass.getName();
    }

    @Override
    public final void put(Bundle sav, String key, Object value) {
        Serializable value2 = (Serializable) value;
        key.getClass();
        value2.getClass();
        // The cast check throws ClassCastException when the value is not of valueClass, so a wrong
        // type never reaches the Bundle.
        this.valueClass.cast(value2);
        sav.putSerializable(key, value2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SerializableType)) {
            return false;
        }
        // Two types are equal exactly when they wrap the same class, which matches hashCode.
        Class cls = ((SerializableType) other).valueClass;
        return this.valueClass.equals(cls);
    }

    @Override
    public Serializable parseValue(String value) {
        value.getClass();
        // Always throws, so this type cannot take a default value written as a string.
        throw new UnsupportedOperationException("Serializables don't support default values.");
    }

    @Override
    public final int hashCode() {
        return this.valueClass.hashCode();
    }

    /**
     * Unlike the other constructor, this one passes false to the superclass and does not reject
     * enum classes.
     */
    public SerializableType(int i, Class<?> cls) {
        super(false);
        if (Serializable.class.isAssignableFrom(cls)) {
            this.valueClass = cls;
        } else {
            Errors.fail(cls, " does not implement Serializable.");
            throw null;
        }
    }
}
