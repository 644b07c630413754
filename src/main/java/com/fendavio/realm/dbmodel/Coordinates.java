/*
 * Keeps a store's longitude and latitude as a Realm object with boxed Doubles, so either can be
 * null.
 */
package com.fendavio.realm.dbmodel;

import io.realm.RealmObject;

/**
 * Position of a store.
 */
public class Coordinates extends RealmObject {

    private Double longitude;
    private Double latitude;

    public Coordinates() {
    }

    /**
     * Longitude comes first, the reverse of the usual latitude, longitude order.
     */
    public Coordinates(Double longitude, Double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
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
}
