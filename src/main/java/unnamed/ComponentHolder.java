/*
 * Holds one Incomplete component in a final field set at construction.
 */
package unnamed;

public final class ComponentHolder {
    public final Incomplete component;

    public ComponentHolder(Incomplete component) {
        this.component = component;
    }
}
