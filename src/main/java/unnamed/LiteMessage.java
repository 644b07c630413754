/*
 * Marker interface that adds no members to EnabledChangeListener.
 */
package unnamed;

public interface LiteMessage extends EnabledChangeListener {
}
