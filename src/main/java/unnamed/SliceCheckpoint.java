/*
 * Immutable record of five values describing a file-extraction slice, with value equality over all
 * five fields and a labelled toString.
 */
package unnamed;

public final class SliceCheckpoint {
    public final int fileExtractionStatus;
    public final String filePath;
    public final long fileOffset;
    public final int previousChunk;
    public final long remainingBytes;

    /**
     * Argument order differs from field order: status, previous chunk, offset, remaining bytes,
     * then path.
     */
    public SliceCheckpoint(int fileExtractionStatus, int previousChunk, long fileOffset, long remainingBytes, String filePath) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SliceCheckpoint) {
            SliceCheckpoint other = (SliceCheckpoint) obj;
            String path = this.filePath;
            // A null path equals only another null path.
            return this.fileExtractionStatus == other.fileExtractionStatus && (path == null ? other.filePath == null : path.equals(other.filePath)) && this.fileOffset == other.fileOffset && this.remainingBytes == other.remainingBytes && this.previousChunk == other.previousChunk;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses a multiply-by-1000003-and-xor chain over status, path (0 when null), offset,
        // remaining bytes and previous chunk. Each long is folded to an int by xoring its high and
        // low halves, so checkpoints that are equal produce the same hash.
        int hashCode = ((this.fileExtractionStatus ^ 1000003) * 1000003) ^ (this.filePath == null ? 0 : this.filePath.hashCode());
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        return (((((hashCode * 1000003) ^ ((int) (offset ^ (offset >>> 32)))) * 1000003) ^ ((int) (remaining ^ (remaining >>> 32)))) * 1000003) ^ this.previousChunk;
    }

    @Override
    public final String toString() {
        String path = this.filePath;
        // The 157 covers the fixed labels plus room for the numbers, and the builder grows if that
        // is not enough.
        return new StringBuilder(String.valueOf(path).length() + 157).append("SliceCheckpoint{fileExtractionStatus=").append(this.fileExtractionStatus).append(", filePath=").append(path).append(", fileOffset=").append(this.fileOffset).append(", remainingBytes=").append(this.remainingBytes).append(", previousChunk=").append(this.previousChunk).append("}").toString();
    }
}
