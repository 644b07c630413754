/*
 * Declares no members of its own; it only extends ValueMapper.
 */
package unnamed;

public interface MarkerInterface2 extends ValueMapper {
}
