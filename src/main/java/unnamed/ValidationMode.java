/*
 * Three validation levels; the string given to each constant is not stored, and only WARN answers
 * true to isWarn.
 */
package unnamed;

public enum ValidationMode {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    ValidationMode(String value) {
    }

    public final boolean isWarn() {
        return this == WARN;
    }
}
