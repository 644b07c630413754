/*
 * Holds two values by passing both unchanged to the superclass constructor.
 */
package unnamed;

public final class ConstrainedPair extends ub3
{
    public ConstrainedPair(final Object o, final Object o2) {
        super(o, o2);
    }
}
