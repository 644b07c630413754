/*
 * Pairs a SyncState with a ConnectionState as two final references, neither checked for null.
 */
package unnamed;

public final class StatePair {
    public final SyncState left;
    public final ConnectionState right;

    public StatePair(SyncState left, ConnectionState right) {
        this.left = left;
        this.right = right;
    }
}
