package unnamed;

/**
 * An application-wide binding of the graph; it is built once the server client exists and holds
 * nothing of its own.
 */
public final class ActivityTracker {
    public ActivityTracker() {
    }
}
