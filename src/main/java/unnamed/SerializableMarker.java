/*
 * Marker interface that extends fr2 and declares nothing of its own.
 */
package unnamed;

public interface SerializableMarker extends fr2 {}
