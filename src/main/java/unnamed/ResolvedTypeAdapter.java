/*
 * Maps every type info to the int type from its details; the getClass calls fail fast on null
 * input.
 */
package unnamed;

public final class ResolvedTypeAdapter extends TypeAdapterBase {
    public ResolvedTypeAdapter(int i) {
        super(i);
    }

    @Override // unnamed.TypeAdapterBase
    public final MessageBase resolveType(TypeInfo typeInfo) {
        typeInfo.getClass();
        TypeDetails typeDetails = typeInfo.getDetails();
        typeDetails.getClass();
        return typeDetails.typeFor(PrimitiveKind.INT);
    }
}
