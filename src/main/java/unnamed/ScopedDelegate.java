/*
 * Adds nothing to ScopedBase, and the scope goes straight to its constructor.
 */
package unnamed;

public final class ScopedDelegate extends ScopedBase {

    public ScopedDelegate(Scope scope) {

        super(scope);
    }
}
