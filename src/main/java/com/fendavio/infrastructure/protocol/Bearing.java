package com.fendavio.infrastructure.protocol;

/**
 * A location fix taken near a point of sale, sent to the server one by one; the server echoes it
 * back.
 */
public class Bearing {

    private Long id;
    private Pos pos;
    private Geolocation geolocation;
    private Boolean photo;

    public Bearing() {
    }

    public Bearing(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public Pos getPos() {
        return pos;
    }

    public Geolocation getGeolocation() {
        return geolocation;
    }

    public Boolean getPhoto() {
        return photo;
    }

    public void setPos(Pos pos) {
        this.pos = pos;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public void setPhoto(Boolean photo) {
        this.photo = photo;
    }

    @Override
    public String toString() {
        return "Bearing{id=" + id + ", pos=" + pos + ", geolocation=" + geolocation + ", photo=" + photo + "}";
    }
}
