package com.fendavio.dao;

/**
 * A file attached to a topic, question or choice. It is kept in its owner's row (Room's embedded
 * FileAttachment: uri, etag, content type), so it has no row of its own; id is the owner's id.
 */
public class Attachment extends AttachmentBase {

    private Long id;

    private String url;

    private String etag;

    private String contentType;

    public Attachment() {
    }

    /**
     * Full constructor taking every column.
     */
    public Attachment(Long id, String url, String etag, String contentType) {
        this.id = id;
        this.url = url;
        this.etag = etag;
        this.contentType = contentType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Where the server keeps the file. */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The file's checksum as the server gave it. */
    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
