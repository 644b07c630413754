/*
 * Stores one recorded position for a photo: longitude, latitude, accuracy, a numeric date, a type
 * string, three boolean flags and a link to a RealmMedia. Each public getter and setter goes
 * through a matching realmGet$ or realmSet$ method, and only those methods touch the fields.
 * Callers, equals, hashCode and toString therefore all read values the same way. Equality and
 * hashing cover every stored value, and the photo is compared through RealmMedia's own etag-based
 * equality.
 */
package com.fendavio.realm.dbmodel;

import io.realm.RealmObject;

/**
 * Coordinates of photo
 */
public class Geolocation extends RealmObject {

    /**
     * Coordinates are boxed, so null means not set; equals and hashCode treat two nulls as a
     * match.
     */
    private Double longitude;
    private Double latitude;
    private Float accuracy;
    private Long date;
    private String type;
    private boolean cheated;
    /**
     * The full constructor never sets this flag, so it stays false until setCorrect is called.
     */
    private boolean correct;
    /**
     * Link to the media this position belongs to; it stays null after either constructor until
     * setPhoto is called.
     */
    private RealmMedia photo;
    private boolean error;

    /**
     * Fills every field except correct and photo, which keep their defaults of false and null.
     */
    public Geolocation(Double longitude, Double latitude, Float accuracy, Long date, String type,
            boolean cheated, boolean error) {
        realmSet$longitude(longitude);
        realmSet$latitude(latitude);
        realmSet$accuracy(accuracy);
        realmSet$date(date);
        realmSet$type(type);
        realmSet$cheated(cheated);
        realmSet$error(error);
    }

    public Geolocation() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Geolocation that = (Geolocation) o;

        // The primitive flag checks run before the boxed comparisons. Boxed values are compared
        // with equals, so Double.NaN matches NaN while 0.0 and -0.0 do not match.
        if (isCheated() != that.isCheated()) return false;
        if (isCorrect() != that.isCorrect()) return false;
        if (isError() != that.isError()) return false;
        if (getLongitude() != null ? !getLongitude().equals(that.getLongitude())
                : that.getLongitude() != null)
            return false;
        if (getLatitude() != null ? !getLatitude().equals(that.getLatitude())
                : that.getLatitude() != null)
            return false;
        if (getAccuracy() != null ? !getAccuracy().equals(that.getAccuracy())
                : that.getAccuracy() != null)
            return false;
        if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null)
            return false;
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null)
            return false;
        // Photos compare by etag only, so two positions linked to different media objects that
        // share an etag count as equal.
        return getPhoto() != null ? getPhoto().equals(that.getPhoto()) : that.getPhoto() == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine values that equals compares, folding them with multiplier 31. The
        // order differs from equals, but equal objects still hash alike. A fully empty instance
        // with all nulls and all flags false hashes to 0, because each step is 31*0+0.
        int result = getLongitude() != null ? getLongitude().hashCode() : 0;
        result = 31 * result + (getLatitude() != null ? getLatitude().hashCode() : 0);
        result = 31 * result + (getAccuracy() != null ? getAccuracy().hashCode() : 0);
        result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (isCheated() ? 1 : 0);
        result = 31 * result + (isCorrect() ? 1 : 0);
        result = 31 * result + (getPhoto() != null ? getPhoto().hashCode() : 0);
        result = 31 * result + (isError() ? 1 : 0);
        return result;
    }

    public Float getAccuracy() {
        return realmGet$accuracy();
    }

    public Long getDate() {
        return realmGet$date();
    }

    public Double getLatitude() {
        return realmGet$latitude();
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public RealmMedia getPhoto() {
        return realmGet$photo();
    }

    public String getType() {
        return realmGet$type();
    }

    public boolean isCheated() {
        return realmGet$cheated();
    }

    public boolean isCorrect() {
        return realmGet$correct();
    }

    public boolean isError() {
        return realmGet$error();
    }

    public Float realmGet$accuracy() {
        return accuracy;
    }

    public boolean realmGet$cheated() {
        return cheated;
    }

    public boolean realmGet$correct() {
        return correct;
    }

    public Long realmGet$date() {
        return date;
    }

    public boolean realmGet$error() {
        return error;
    }

    public Double realmGet$latitude() {
        return latitude;
    }

    public Double realmGet$longitude() {
        return longitude;
    }

    public RealmMedia realmGet$photo() {
        return photo;
    }

    public String realmGet$type() {
        return type;
    }

    public void realmSet$accuracy(Float accuracy) {
        this.accuracy = accuracy;
    }

    public void realmSet$cheated(boolean cheated) {
        this.cheated = cheated;
    }

    public void realmSet$correct(boolean correct) {
        this.correct = correct;
    }

    public void realmSet$date(Long date) {
        this.date = date;
    }

    public void realmSet$error(boolean error) {
        this.error = error;
    }

    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    public void realmSet$photo(RealmMedia photo) {
        this.photo = photo;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public void setAccuracy(Float accuracy) {
        realmSet$accuracy(accuracy);
    }

    public void setCheated(boolean cheated) {
        realmSet$cheated(cheated);
    }

    public void setCorrect(boolean correct) {
        realmSet$correct(correct);
    }

    public void setDate(Long date) {
        realmSet$date(date);
    }

    public void setError(boolean error) {
        realmSet$error(error);
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    public void setPhoto(RealmMedia photo) {
        realmSet$photo(photo);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public String toString() {
        // Prints every stored value. The photo part comes from RealmMedia.toString, which shows
        // its etag, created, category, name and path.
        return "Geolocation{"
                + "longitude="
                + realmGet$longitude()
                + ", latitude="
                + realmGet$latitude()
                + ", accuracy="
                + realmGet$accuracy()
                + ", date="
                + realmGet$date()
                + ", type='"
                + realmGet$type()
                + '\''
                + ", cheated="
                + realmGet$cheated()
                + ", correct="
                + realmGet$correct()
                + ", photo="
                + realmGet$photo()
                + ", error="
                + realmGet$error()
                + '}';
    }

}
