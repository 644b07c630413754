/*
 * Location fix with coordinates, accuracy, time, visit kind and a cheated flag. It can be built
 * empty, from separate values, or from a stored database row. Equality and hash use only
 * coordinates and accuracy. So two fixes at the same spot with the same accuracy are equal
 * whatever their date, type or cheated flag, which matters when they sit in sets or map keys.
 */
package com.fendavio.infrastructure.protocol;

public class Geolocation {

    private Float accuracy;
    private Coordinates coordinates;
    private DateMsk date;
    private boolean cheated;
    private boolean photo;
    private GeolocationType type;

    public Geolocation() {
    }

    public Geolocation(Coordinates coordinates, Float accuracy, DateMsk date, GeolocationType type, boolean cheated) {
        this.coordinates = coordinates;
        this.accuracy = accuracy;
        this.date = date;
        this.type = type;
        this.cheated = cheated;
    }

    /**
     * Converts a stored row, passing longitude before latitude to Coordinates and the UTC date
     * through DateMsk.fromUtc. The stored type string must exactly match a GeolocationType name
     * such as checkIn. Otherwise valueOf throws IllegalArgumentException, or NullPointerException
     * for null.
     */
    public Geolocation(com.fendavio.realm.dbmodel.Geolocation geolocation) {
        this.coordinates = new Coordinates(geolocation.getLongitude(), geolocation.getLatitude());
        this.accuracy = geolocation.getAccuracy();
        this.date = DateMsk.fromUtc(geolocation.getDate());
        this.type = GeolocationType.valueOf(geolocation.getType());
        this.cheated = geolocation.isCheated();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Geolocation geolocation = (Geolocation) o;

        // Null-safe comparison: both null counts as a match, and exactly one null is a mismatch;
        // accuracy below follows the same rule.
        if (coordinates != null ? !coordinates.equals(geolocation.coordinates) : geolocation.coordinates != null) {
            return false;
        }
        return !(accuracy != null ? !accuracy.equals(geolocation.accuracy) : geolocation.accuracy != null);

    }

    public Float getAccuracy() {
        return accuracy;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public DateMsk getDate() {
        return date;
    }

    public GeolocationType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals with the usual 31 multiplier, with null counting
        // as 0, so equal objects always share a hash.
        int result = coordinates != null ? coordinates.hashCode() : 0;
        result = 31 * result + (accuracy != null ? accuracy.hashCode() : 0);
        return result;
    }

    public boolean isCheated() {
        return cheated;
    }

    public void setAccuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public void setCheated(boolean cheated) {
        this.cheated = cheated;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setDate(DateMsk date) {
        this.date = date;
    }

    public void setType(GeolocationType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Geolocation{" +
                "coordinates=" + coordinates +
                ", accuracy=" + accuracy +
                ", date=" + date +
                ", type=" + type +
                ", cheated=" + cheated +
                ", photo=" + photo +
                '}';
    }
}
