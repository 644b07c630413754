/*
 * Holds one zip entry's name, size, compression method, partial and end-of-archive flags, and raw
 * header bytes. equals, hashCode and toString each read all six fields.
 */
package unnamed;

import java.util.Arrays;

public final class ZipEntryInfo {
    public final String name;
    public final long size;
    public final int compressionMethod;
    public final boolean partial;
    public final boolean endOfArchive;
    public final byte[] headerBytes;

    /**
     * headerBytes keeps the array that was passed in, so later changes to that array show up in
     * equals, hashCode and toString.
     */
    public ZipEntryInfo(String name, long size, int compressionMethod, boolean partial, boolean endOfArchive, byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.partial = partial;
        this.endOfArchive = endOfArchive;
        this.headerBytes = headerBytes;
    }


    @Override
    public boolean equals(Object o) {
        // self check
        if (this == o)
            return true;
        // null check
        if (o == null)
            return false;
        // type check and cast
        if (o instanceof ZipEntryInfo) {
            ZipEntryInfo that = (ZipEntryInfo) o;
            // name and headerBytes are compared null-safely, and headerBytes by content through
            // Arrays.equals, so two entries with separate but identical header arrays are equal.
            return (
                    ((this.name == null) ? (that.name == null) : this.name.equals(that.name)) &&
                            (this.size == that.size) &&
                            (this.compressionMethod == that.compressionMethod) &&
                            this.partial == that.partial &&
                            this.endOfArchive == that.endOfArchive &&
                            Arrays.equals(this.headerBytes, that.headerBytes));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 1000003 serves as both the seed and the multiplier. A size of 5 folds to 5 because its
        // upper 32 bits are zero, and the flags contribute 1231 for true and 1237 for false.
        int hash = 1000003;
        int h = 1000003;
        // h = (h ^ v) * p for each field; the header hash is only xor-ed in
        h = (h ^ (this.name == null ? 0 : this.name.hashCode())) * hash;
        h = (h ^ ((int) ((this.size >>> 32) ^ this.size))) * hash;
        h = (h ^ this.compressionMethod) * hash;
        h = (h ^ (this.partial ? 1231 : 1237)) * hash;
        h = (h ^ (this.endOfArchive ? 1231 : 1237)) * hash;
        h = h ^ Arrays.hashCode(this.headerBytes);
        return h;
    }

    @Override
    public String toString() {
        String headerStr = Arrays.toString(this.headerBytes);
        // Capacity is the length of the name text plus that of the header text, plus 126 for the
        // fixed labels and numeric fields; a null name counts as the four characters of null.
        StringBuilder out = new StringBuilder(String.valueOf(this.name).length() + 126 + String.valueOf(headerStr).length());
        out.append("ZipEntry{name=").append(this.name);
        out.append(", size=").append(this.size);
        out.append(", compressionMethod=").append(this.compressionMethod);
        out.append(", isPartial=").append(this.partial);
        out.append(", isEndOfArchive=").append(this.endOfArchive);
        // StringHelper.appendAndBuild receives the last label, the header text and the closing
        // brace, and builds the result.
        return StringHelper.appendAndBuild(out, ", headerBytes=", headerStr, "}");
    }
}
