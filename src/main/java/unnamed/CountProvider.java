/*
 * Declares a single method that supplies an int count to callers.
 */
package unnamed;

public interface CountProvider {
    int count();
}
