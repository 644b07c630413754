/*
 * Describes a media item attached to a task, with metadata, upload state and optional raw bytes
 * that the JSON layer skips. It is built empty or from a stored RealmMedia. That constructor logs
 * an error report instead of failing when the stored category or creation date is missing.
 * Identity rests on etag alone, so equals and hashCode treat two items with the same etag as one
 * regardless of any other field.
 */
package com.fendavio.infrastructure.protocol;

import android.text.TextUtils;

import com.fendavio.infrastructure.json.JsonIgnore;
import com.fendavio.realm.dbmodel.RealmMedia;

import diagnostics.ErrorLogger;
import unnamed.ErrorReport;

public class Media {

    private String contentType;
    private Long id;
    private String name;
    private MediaCategory category = MediaCategory.Display;
    private DateMsk creationDate;
    private ContractTask task;
    private Boolean rework;
    private String reworkComment;
    private String uploadUrl;
    /**
     * New items start as uploaded and not deleted; the RealmMedia constructor leaves these
     * defaults untouched.
     */
    private boolean contentUploaded = true;
    private boolean deleted = false;
    private String etag;
    private String location;
    private String filename;
    private Long action;
    /**
     * The getter and setter hand over this array reference itself without copying, so changes
     * through either side are shared.
     */
    @JsonIgnore
    private byte[] data;

    public Media()
    { }

    public Media(RealmMedia realmMedia) {
        // TextUtils.isEmpty covers both null and zero-length strings. Any other value must exactly
        // match a MediaCategory constant name or valueOf throws.
        if (TextUtils.isEmpty(realmMedia.getCategory())) {
            category = MediaCategory.Display;
            ErrorLogger.log(new ErrorReport("Wtf, Media category is null", 4));
        } else {
            category = MediaCategory.valueOf(realmMedia.getCategory());
        }
        // A missing date only logs, leaving creationDate null.
        if (realmMedia.getCreated() != null) {
            creationDate = DateMsk.fromUtc(realmMedia.getCreated());
        } else {
            ErrorLogger.log(new ErrorReport("Wtf, Media date is null", 5));
        }
        etag = realmMedia.getEtag();
        // The stored name goes into location, not name; name, id, uploadUrl and contentType stay
        // null.
        location = realmMedia.getName();
        // Skipped for an empty list, which leaves action null.
        if (!realmMedia.getReportValues().isEmpty())
        {
            // The action is taken from the first linked report value
            action = realmMedia.getReportValues().first().getServerId();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Media media = (Media) o;

        return etag != null ? etag.equals(media.etag) : media.etag == null;
    }

    public Long getAction() { return action; }

    public MediaCategory getCategory() {
        return category;
    }

    public String getContentType() {
        return contentType;
    }

    public DateMsk getCreationDate() {
        return creationDate;
    }

    public byte[] getData() {
        return data;
    }

    public String getEtag() {
        return etag;
    }

    public String getFilename() { return filename; }

    public Long getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    /**
     * An unset rework flag reads as TRUE, so callers never get null; only an explicit false reads
     * as false.
     */
    public Boolean getRework() {
        return rework != null ? rework : Boolean.TRUE;
    }

    public String getReworkComment() { return reworkComment; }

    public String getUploadUrl() {
        return uploadUrl;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the etag hash, or 0 when etag is null.
        return etag != null ? etag.hashCode() : 0;
    }

    public boolean isContentUploaded() {
        return contentUploaded;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setAction(Long action) {
        this.action = action;
    }

    public void setCategory(MediaCategory category) {
        this.category = category;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setCreationDate(DateMsk creationDate) {
        this.creationDate = creationDate;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRework(Boolean rework) { this.rework = rework; }

    public void setReworkComment(String reworkComment) { this.reworkComment = reworkComment; }

    public void setTask(ContractTask task) {
        this.task = task;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
