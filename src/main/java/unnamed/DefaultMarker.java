/*
 * Provides one shared INSTANCE of a TaskRuleUtils subclass that adds no behaviour.
 */
package unnamed;

public final class DefaultMarker extends TaskRuleUtils {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
