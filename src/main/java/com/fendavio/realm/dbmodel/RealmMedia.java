/*
 * Describes one media item by etag, creation time, category, name, path and a stub flag. It also
 * holds three backlink collections of the Sku, Report and ReportValue objects whose mediaList
 * contains it. Identity for equals and hashCode is the etag alone, so Geolocation's equality,
 * which compares photos, depends on the etag too. As in Geolocation, public accessors pass through
 * realmGet$ and realmSet$ methods, and only those methods touch the fields.
 */
package com.fendavio.realm.dbmodel;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;

public class RealmMedia extends RealmObject {

    private String category;
    private String         etag;
    private Long           created;
    private String         name;
    private String         path;
    /**
     * False unless set through the two-argument constructor or setStub.
     */
    private boolean        stub;
    /**
     * Backlink: filled with the Sku objects whose mediaList field contains this media. The same
     * rule holds for reports and reportValues below.
     */
    @LinkingObjects("mediaList")
    private RealmResults<Sku> skus;
    @LinkingObjects("mediaList")
    private RealmResults<Report> reports;
    @LinkingObjects("mediaList")
    private RealmResults<ReportValue> reportValues;

    /**
     * Clears the three backlink fields before setting etag and stub; category, created, name and
     * path stay null.
     */
    public RealmMedia(String etag, boolean stub) {
        realmSet$reportValues(null);
        realmSet$reports(null);
        realmSet$skus(null);
        realmSet$etag(etag);
        realmSet$stub(stub);
    }

    /**
     * Clears the same three backlink fields and leaves etag null, so the instance hashes to 0
     * until setEtag is called.
     */
    public RealmMedia() {
        realmSet$reportValues(null);
        realmSet$reports(null);
        realmSet$skus(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RealmMedia realmMedia = (RealmMedia) o;

        // Only etag decides equality: media with equal etags are equal whatever their name or
        // path, and two media with null etags are also equal.
        return getEtag() != null ? getEtag().equals(realmMedia.getEtag())
                : realmMedia.getEtag() == null;
    }

    @Override
    public int hashCode() {
        // Stays in step with equals by hashing the etag alone; a null etag hashes to 0.
        return getEtag() != null ? getEtag().hashCode() : 0;
    }

    public String getCategory() {
        return realmGet$category();
    }

    public Long getCreated() {
        return realmGet$created();
    }

    public String getEtag() {
        return realmGet$etag();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getPath() {
        return realmGet$path();
    }

    public RealmResults<ReportValue> getReportValues() {
        return realmGet$reportValues();
    }

    public RealmResults<Sku> getSkus() {
        return realmGet$skus();
    }

    public boolean isStub() {
        return realmGet$stub();
    }

    public String realmGet$category() {
        return category;
    }

    public Long realmGet$created() {
        return created;
    }

    public String realmGet$etag() {
        return etag;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$path() {
        return path;
    }

    public RealmResults<ReportValue> realmGet$reportValues() {
        return reportValues;
    }

    public RealmResults<Report> realmGet$reports() {
        return reports;
    }

    public RealmResults<Sku> realmGet$skus() {
        return skus;
    }

    public boolean realmGet$stub() {
        return stub;
    }

    public void realmSet$category(String category) {
        this.category = category;
    }

    public void realmSet$created(Long created) {
        this.created = created;
    }

    public void realmSet$etag(String etag) {
        this.etag = etag;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$path(String path) {
        this.path = path;
    }

    public void realmSet$reportValues(RealmResults<ReportValue> reportValues) {
        this.reportValues = reportValues;
    }

    public void realmSet$reports(RealmResults<Report> reports) {
        this.reports = reports;
    }

    public void realmSet$skus(RealmResults<Sku> skus) {
        this.skus = skus;
    }

    public void realmSet$stub(boolean stub) {
        this.stub = stub;
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setCreated(Long created) {
        realmSet$created(created);
    }

    public void setEtag(String etag) {
        realmSet$etag(etag);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public void setStub(boolean stub) {
        realmSet$stub(stub);
    }

    @Override
    public String toString() {
        // Prints etag, created, category, name and path; stub and the backlink collections are
        // left out.
        return "RealmMedia{"
                + "etag='"
                + realmGet$etag()
                + '\''
                + ", created="
                + realmGet$created()
                + ", category='"
                + realmGet$category()
                + '\''
                + ", name='"
                + realmGet$name()
                + '\''
                + ", path='"
                + realmGet$path()
                + '\''
                + '}';
    }

}
