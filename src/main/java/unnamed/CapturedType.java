/*
 * Wraps a type projection as a captured type with no parameters, no base and a lazily built
 * supertype list. Identity runs through the optional original. A copy made with an original equals
 * that original and hashes like it, so copies and their source collapse into one entry in sets and
 * maps.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CapturedType implements ReportSource {
    public final TypeProjection projection;

    /**
     * When set, equality and hashing use this instance instead of the copy itself.
     */
    public final CapturedType original;

    public EnabledChangeListener changeListener;

    public final TypeParameter typeParameter;

    /**
     * Built once through LazyFactory and read by getSupertypes.
     */
    public final Lazy2 supertypes;

    public CapturedType(TypeProjection projection, EnabledChangeListener changeListener, CapturedType original, TypeParameter typeParameter) {
        // Fails fast with NullPointerException on a null projection.
        projection.getClass();
        this.projection = projection;
        this.changeListener = changeListener;
        this.original = original;
        this.typeParameter = typeParameter;
        this.supertypes = LazyFactory.create(LazyMode.PUBLICATION, new TaggedSupplier(8, this));
    }

    // Bits 2 and 8 of mask select the default value for the matching argument.
    public CapturedType(TypeProjection projection, DefaultChangeListener changeListener, TypeParameter typeParameter, int mask) {
        // Mask 10 (bits 2 and 8) drops both the listener and the type parameter, giving null for
        // each; the original is always null here.
        this(projection, (mask & 2) != 0 ? null : changeListener, null, (mask & 8) != 0 ? null : typeParameter);
    }

    @Override
    public ListBase getBase() {
        return null;
    }

    @Override
    public boolean isFixed() {
        return false;
    }

    @Override
    public TypeProjection getProjection() {
        return this.projection;
    }

    @Override
    public Collection getSupertypes() {
        // A null lazy result reads as the shared empty list, so callers never get null.
        List list = (List) this.supertypes.getValue();
        return list == null ? EmptyLists.EMPTY : list;
    }

    @Override
    public TypeRegistry getRegistry() {
        TypeRef type = this.projection.getType();
        // The projection's type must be non-null, or getClass throws NullPointerException.
        type.getClass();
        return SlotEntry.registryOf(type);
    }

    public boolean equals(Object obj) {
        CapturedType capturedType;
        CapturedType capturedType2;
        if (this == obj) {
            return true;
        }
        Class objClass;
        if (obj == null) {
            objClass = null;
        } else {
            objClass = obj.getClass();
        }
        // Null or any object of another class is unequal.
        if (!CapturedType.class.equals(objClass)) {
            return false;
        }
        obj.getClass();
        CapturedType capturedType3 = (CapturedType) obj;
        CapturedType capturedType4 = this.original;
        if (capturedType4 == null) {
            capturedType = this;
        } else {
            capturedType = capturedType4;
        }
        CapturedType capturedType5 = capturedType3.original;
        if (capturedType5 == null) {
            capturedType2 = capturedType3;
        } else {
            capturedType2 = capturedType5;
        }
        // Compares roots by reference. Each side uses its original when set, else itself, so A and
        // two separate copies made from A are all equal.
        if (capturedType != capturedType2) {
            return false;
        }
        return true;
    }

    @Override
    public List getParameters() {
        return EmptyLists.EMPTY;
    }

    public int hashCode() {
        CapturedType capturedType = this.original;
        if (capturedType != null) {
            return capturedType.hashCode();
        }
        // Without an original, the identity hash agrees with the reference comparison in equals.
        return super.hashCode();
    }

    public String toString() {
        return "CapturedType(" + this.projection + ')';
    }
}
