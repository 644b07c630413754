/*
 * Persists one location fix as a Realm object keyed by id. It records where, when and how
 * precisely the fix was taken, links the User who took it, and flags whether it was cheated and
 * whether it has been uploaded. Getters and setters store values as given, with no checks.
 */
package com.fendavio.realm.dbmodel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A location fix taken at a store (check-in, check-out ...) waiting for upload. Uploaded bearings
 * are deleted.
 */
public class Bearing extends RealmObject {

    /**
     * Realm primary key, so no two stored bearings share an id; nothing in this class assigns it.
     */
    @PrimaryKey
    private Long id;
    private String geolocationType;
    private Long posId;
    private Float accuracy;
    /**
     * Primitive booleans default to false, so a new bearing is neither cheated nor uploaded until
     * set.
     */
    private boolean cheated;
    private boolean uploaded;
    private Long date;
    /**
     * Boxed Doubles, so a missing coordinate stays null rather than reading as 0.0.
     */
    private Double longitude;
    private Double latitude;
    /**
     * Link to a User row, which Realm stores as a reference, not as a copy.
     */
    private User user;

    public Bearing() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGeolocationType() {
        return geolocationType;
    }

    public void setGeolocationType(String geolocationType) {
        this.geolocationType = geolocationType;
    }

    public Long getPosId() {
        return posId;
    }

    public void setPosId(Long posId) {
        this.posId = posId;
    }

    public Float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public boolean isCheated() {
        return cheated;
    }

    public void setCheated(boolean cheated) {
        this.cheated = cheated;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
