/*
 * Contract for a two-argument function that returns an Object.
 */
package unnamed;

public interface BinaryFunction extends Function2Base {
    Object invoke(Object p0, Object p1);
}
