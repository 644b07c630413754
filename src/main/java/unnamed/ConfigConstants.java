/*
 * Interface constant that exposes the shared DefaultSettings instance as DEFAULT to implementers
 * and callers.
 */
package unnamed;

public interface ConfigConstants {
    DefaultSettings DEFAULT = DefaultSettings.INSTANCE;
}
