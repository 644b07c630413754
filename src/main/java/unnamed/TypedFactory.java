/*
 * Typed provider that also reports the Class of the objects it targets.
 */
package unnamed;

public interface TypedFactory extends TypedProvider {
    Class getTargetClass();
}
