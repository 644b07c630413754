/*
 * Wraps a primitive value for storage in a RealmAny, where kind chooses the native type it
 * converts to. Values of kind 0 are compared numerically as longs; every other kind uses the base
 * class's equality.
 */
package unnamed;

import io.realm.internal.core.NativeRealmAny;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

import org.bson.types.ObjectId;

public final class RealmAnyPrimitive extends ValueWrapper {
    public final int kind;

    public RealmAnyPrimitive(Serializable value, PropertyMeta meta, NativeRealmAny nativeRealmAny, int kind) {
        super(value, meta, nativeRealmAny);
        this.kind = kind;
    }

    @Override
    public final NativeRealmAny toRealmAny() {
        // kind 0 is Number, 1 Date, 2 Double, 3 ObjectId, and any other value UUID. A value of a
        // different type makes the cast throw ClassCastException.
        switch (kind) {
            case 0:
                return new NativeRealmAny((Number) Number.class.cast(value));
            case 1:
                return new NativeRealmAny((Date) Date.class.cast(value));
            case 2:
                return new NativeRealmAny((Double) Double.class.cast(value));
            case 3:
                return new NativeRealmAny((ObjectId) ObjectId.class.cast(value));
            default:
                return new NativeRealmAny((UUID) UUID.class.cast(value));
        }
    }

    @Override
    public boolean equals(Object other) {
        switch (kind) {
            case 0: {
                boolean equal = false;
                // The exact class must match, so subclasses never compare equal, and the other
                // object's kind is not checked. Both numbers are cut to long first: Integer 5
                // equals Long 5, and 1.9 equals 1.0 because both become 1.
                if (other != null && RealmAnyPrimitive.class.equals(other.getClass())) {
                    RealmAnyConverter converter = (RealmAnyConverter) other;
                    if (((Number) Number.class.cast(value)).longValue() == ((Number) converter.valueAs(Number.class)).longValue()) {
                        equal = true;
                    }
                }
                return equal;
            }
            default:
                return super.equals(other);
        }
    }

    public RealmAnyPrimitive(Object value, PropertyMeta meta, int kind) {
        super(value, meta);
        this.kind = kind;
    }
}
