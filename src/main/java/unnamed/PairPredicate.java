/*
 * Tests whether two ComparedItem values match under the implementer's rule.
 */
package unnamed;

public interface PairPredicate {
	boolean matches(ComparedItem a, ComparedItem b);
}
