package unnamed;

import com.fendavio.infrastructure.protocol.GeolocationType;
import com.fendavio.realm.dbmodel.Coordinates;
import com.fendavio.realm.dbmodel.Geolocation;

/**
 * One step of a store check-in location search, posted to the store screen: the countdown while
 * searching (secondsLeft), then the fix found for the search type (geolocation) with its distance
 * in metres from the store's coordinates, or an error. processed is set once the fix has been
 * checked (and stored when correct); until then a check-in or check-out step counts as searching.
 */
public final class LocationEvent {
    public GeolocationType type;
    public Integer secondsLeft;
    public Geolocation geolocation;
    public Coordinates coordinates;
    public float distance;
    public boolean error;
    public boolean processed;

    public void setType(GeolocationType type) {
        this.type = type;
    }

    public void setSecondsLeft(Integer secondsLeft) {
        this.secondsLeft = secondsLeft;
    }

    public Geolocation getLocation() {
        return geolocation;
    }

    public void setLocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public void setCoordinates(Coordinates coordinates) {
        this.coordinates = coordinates;
    }

    public void setError(boolean error) {
        this.error = error;
    }
}
