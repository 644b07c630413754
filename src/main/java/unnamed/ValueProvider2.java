/*
 * Single-method contract that returns an object for a given ValueRequest.
 */
package unnamed;

public interface ValueProvider2 {
    Object provide(ValueRequest variable);
}
