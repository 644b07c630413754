/*
 * Marker interface that adds nothing to TypeMarker; implementing it also makes a type a
 * TypeMarker.
 */
package unnamed;

public interface ExtensionMarker extends TypeMarker {
}
