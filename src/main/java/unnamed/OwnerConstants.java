/*
 * Holds a shared sentinel state for an owner slot that has no owner.
 */
package unnamed;

public abstract class OwnerConstants {
    public static final SentinelState UNOWNED = new SentinelState("NO_OWNER", 2);
}
