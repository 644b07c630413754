/*
 * Two configuration kinds, GENERAL and FALLBACK, declared in that ordinal order.
 */
package unnamed;

public enum ConfigType {
    GENERAL,
    FALLBACK;
}
