/*
 * A DelegateBase that only passes its target to the superclass constructor.
 */
package unnamed;

public final class SimpleDelegate extends DelegateBase {
	public SimpleDelegate(DelegateTarget target) {
		super(target);
	}
}
