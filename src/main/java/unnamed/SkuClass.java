/*
 * Holds one classifier class as an immutable value whose equality and hash cover all three fields,
 * so two entries with the same SKU and column but different names count as distinct.
 */
package unnamed;

import java.util.Objects;

/**
 * One class of the SKU classifier: the SKU it stands for, its output column and its name.
 */
public final class SkuClass {
    public final long skuId;
    public final int classIndex;
    public final String name;

    public SkuClass(long skuId, int classIndex, String name) {
        this.skuId = skuId;
        this.classIndex = classIndex;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SkuClass)) {
            return false;
        }
        SkuClass other = (SkuClass) o;
        // Objects.equals lets two null names compare equal.
        return skuId == other.skuId && classIndex == other.classIndex && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(skuId);
        result = 31 * result + classIndex;
        // A null name adds 0, matching equals, which treats two null names as equal.
        return 31 * result + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        return "SkuClass(skuId=" + skuId + ", classIndex=" + classIndex + ", name=" + name + ")";
    }
}
