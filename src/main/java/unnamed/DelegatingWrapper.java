/*
 * Final ScopedBase subclass that only passes its Scope to the superclass constructor.
 */
package unnamed;

public final class DelegatingWrapper extends ScopedBase {
    public DelegatingWrapper(Scope scope) {
        super(scope);
    }
}
