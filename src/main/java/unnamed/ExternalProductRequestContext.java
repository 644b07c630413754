/*
 * Value object holding an optional origin product id, with equality, hashing and a text form that
 * all treat null as an ordinary value.
 */
package unnamed;

public final class ExternalProductRequestContext extends RequestContextBase {
    public final Integer originAssociatedProductId;

    public ExternalProductRequestContext(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ExternalProductRequestContext) {
            Integer productId = this.originAssociatedProductId;
            ExternalProductRequestContext other = (ExternalProductRequestContext) obj;
            // A null id equals only another null id.
            if (productId == null) {
                if (other.originAssociatedProductId != null) {
                    return false;
                }
            } else if (!productId.equals(other.originAssociatedProductId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer productId = this.originAssociatedProductId;
        // A null id hashes to 1000003; an id of 5 gives 5 ^ 1000003 = 1000006.
        return (productId == null ? 0 : productId.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.originAssociatedProductId);
        // 51 is the length of the fixed text around the value (50 before it, 1 after), so the
        // builder never has to grow.
        StringBuilder sb = new StringBuilder(valueOf.length() + 51);
        sb.append("ExternalPRequestContext{originAssociatedProductId=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }
}
