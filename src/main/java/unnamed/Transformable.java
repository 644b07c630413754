/*
 * Sub-interface of ValueMapper that adds no members.
 */
package unnamed;

public interface Transformable extends ValueMapper {
}
