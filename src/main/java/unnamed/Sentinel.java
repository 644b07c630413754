/*
 * Nine distinct shared instances; the class adds no state, so they differ only by identity and are
 * told apart by reference.
 */
package unnamed;

public final class Sentinel extends TaskRuleUtils {
	public static final Sentinel FIRST = new Sentinel();
	public static final Sentinel SECOND = new Sentinel();
	public static final Sentinel THIRD = new Sentinel();
	public static final Sentinel FOURTH = new Sentinel();
	public static final Sentinel FIFTH = new Sentinel();
	public static final Sentinel SIXTH = new Sentinel();
	public static final Sentinel SEVENTH = new Sentinel();
	public static final Sentinel EIGHTH = new Sentinel();
	public static final Sentinel NINTH = new Sentinel();
}
