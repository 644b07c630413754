/*
 * Base for RealmAnyConverter values that hold one plain value; they are compared, hashed and
 * printed by that value.
 */
package unnamed;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;

public abstract class ValueWrapper extends RealmAnyConverter {
    public final Object value;

    public ValueWrapper(Serializable value, PropertyMeta propertyMeta, NativeRealmAny nativeRealmAny) {
        super(propertyMeta, nativeRealmAny);
        this.value = value;
    }

    @Override
    public final Object castTo(Class cls) {
        // cls.cast throws ClassCastException when value is not an instance of cls, and passes null
        // through.
        return cls.cast(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality also needs the exact same runtime class, so two different subclasses holding
        // equal values are not equal.
        if (obj != null && getClass().equals(obj.getClass())) {
            Object value = this.value;
            ValueWrapper valueWrapper = (ValueWrapper) obj;
            Object otherValue = valueWrapper.value;
            if (value == null) {
                return otherValue == null;
            }
            return value.equals(otherValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        // A null value hashes to 0, which matches equals treating two null values as equal.
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }

    /**
     * Takes no NativeRealmAny and passes only the property meta to the superclass.
     */
    public ValueWrapper(Object value, PropertyMeta propertyMeta) {
        super(propertyMeta);
        this.value = value;
    }
}
