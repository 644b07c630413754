/*
 * ScopedBase subclass with no members of its own, created from a default Scope instance.
 */
package unnamed;

public final class ProtoWrapper extends ScopedBase {
    public ProtoWrapper(final Scope defaultInstance) {
        super(defaultInstance);
    }
}
