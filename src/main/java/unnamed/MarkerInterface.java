/*
 * Merges ValueSource and ValueMapper into one type without adding members.
 */
package unnamed;

public interface MarkerInterface extends ValueSource, ValueMapper {
}
