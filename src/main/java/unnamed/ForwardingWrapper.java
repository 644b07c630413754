/*
 * Adds nothing to ScopedBase; it only passes the scope to the base constructor.
 */
package unnamed;

public final class ForwardingWrapper extends ScopedBase {
	
	public ForwardingWrapper (final Scope scope) {
		super(scope);
	}
	
	
}
