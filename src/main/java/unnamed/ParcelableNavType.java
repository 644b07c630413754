/*
 * Navigation argument type for a class that must be Parcelable or Serializable. a reads the value
 * from a Bundle by key, and e writes it with putParcelable or putSerializable. b names the type by
 * its class name, and c rejects a default given as a string. Two instances are equal when they
 * wrap the same class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ParcelableNavType extends m43 {
    public final Class type;

    public ParcelableNavType(Class cls) {
        super(true);
        // A class that is neither Parcelable nor Serializable is rejected at construction rather
        // than on first put.
        if (!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
            Errors.fail(cls, " does not implement Parcelable or Serializable.");
            throw null;
        }
        this.type = cls;
    }

    @Override
    public final Object a(String str, Bundle bundle) {
        bundle.getClass();
        str.getClass();
        // Returns whatever the bundle holds under the key, without checking it against type.
        return bundle.get(str);
    }

    @Override
    public final String b() {
        return this.type.getName();
    }

    @Override
    public final Object c(String str) {
        str.getClass();
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }

    @Override
    public final void e(Bundle bundle, String str, Object obj) {
        str.getClass();
        // Class.cast throws ClassCastException when obj is not of the declared class; null passes
        // through.
        this.type.cast(obj);
        // Null goes through putParcelable, and a value that is both Parcelable and Serializable is
        // stored as a Parcelable.
        if (obj == null || (obj instanceof Parcelable)) {
            bundle.putParcelable(str, (Parcelable) obj);
        } else if (obj instanceof Serializable) {
            bundle.putSerializable(str, (Serializable) obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so only another ParcelableNavType can be equal.
        if (obj == null || !ParcelableNavType.class.equals(obj.getClass())) {
            return false;
        }
        return this.type.equals(((ParcelableNavType) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }
}
