/*
 * Plain mutable record with id, version, server and parent ids, name, timestamp, status, deleted
 * flag and note, plus a link to a parent ExamRecord. The short constructor replaces masked
 * arguments with defaults. The no-arg one passes 511, so every masked field takes its default.
 */
package unnamed;

public final class SyncRecord {
    public ExamRecord parent;
    public long id;
    public long version;
    public Long serverId;
    public Long parentId;
    public String name;
    /**
     * The only final field; set once at construction.
     */
    public final Long lastModified;
    public Integer status;
    public boolean deleted;
    public String note;

    // Set bits in mask make the matching argument fall back to its default.
    public SyncRecord(long version, String name, Long lastModified, Integer status, boolean deleted, int mask) {
        // Only bits 2, 16, 32, 64 and 128 are read, and id, serverId, parentId and note are always
        // 0 or null here. Example: mask 80 (16|64) gives a null name and status while version,
        // lastModified and deleted are kept.
        this(0L, (mask & 2) != 0 ? 0L : version, null, null, (mask & 16) != 0 ? null : name, (mask & 32) != 0 ? null : lastModified, (mask & 64) != 0 ? null : status, (mask & 128) != 0 ? false : deleted, null);
    }

    public SyncRecord(long id, long version, Long serverId, Long parentId, String name, Long lastModified, Integer status, boolean deleted, String note) {
        this.id = id;
        this.version = version;
        this.serverId = serverId;
        this.parentId = parentId;
        this.name = name;
        this.lastModified = lastModified;
        this.status = status;
        this.deleted = deleted;
        this.note = note;
    }

    public SyncRecord() {
        this(0L, null, null, null, false, 511);
    }
}
