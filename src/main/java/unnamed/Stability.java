/*
 * Two-valued marker for stable versus unstable, with an empty constructor.
 */
package unnamed;

public enum Stability {
    STABLE,
    UNSTABLE;

    private Stability() {
    }
}
