/*
 * Single-constant enum used as a completion marker with fixed text.
 */
package unnamed;

public enum CompleteMarker {
    COMPLETE;

    @Override // java.lang.Enum
    public final String toString() {
        return "NotificationLite.Complete";
    }
}
