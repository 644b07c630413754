package unnamed;

/**
 * The graph's in-app update binding. Building it asks Play's update manager for this package's
 * update info (DependencyProvider2); the manager itself keeps nothing.
 */
public final class UpdateManager {
    public UpdateManager() {
    }
}
