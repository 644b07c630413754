package com.fendavio.realm.dbmodel;

import io.realm.RealmObject;

/**
 * A file the server attaches to a SKU, a report value or a report (planogram): its URL and the
 * etag of the copy kept on the device.
 */
public class Attachment extends RealmObject {

    private String etag;
    private String url;

    public Attachment() {
    }

    public Attachment(String url) {
        this.url = url;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
