/*
 * Implements the EdgeShape hooks for Node and Synchronizer. Node fields get plain writes, and each
 * compare-and-set is done while holding the Synchronizer's monitor.
 */
package unnamed;

public final class FieldUpdaterImpl extends EdgeShape {
    @Override
    public final void setNext(final Node node, final Node next) {
        node.next = next;
    }
    
    @Override
    public final void setThread(final Node node, final Thread thread) {
        node.thread = thread;
    }
    
    @Override
    public final boolean casWaiters(final Synchronizer synchronizer, final Waiter waiters, final Waiter waiters2) {
        synchronized (synchronizer) {
            if (synchronizer.waiters == waiters) {
                synchronizer.waiters = waiters2;
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final boolean casState(final Synchronizer synchronizer, final Object state, final Object state2) {
        synchronized (synchronizer) {
            if (synchronizer.state == state) {
                synchronizer.state = state2;
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final boolean casOwner(final Synchronizer synchronizer, final Node owner, final Node owner2) {
        synchronized (synchronizer) {
            if (synchronizer.owner == owner) {
                synchronizer.owner = owner2;
                return true;
            }
            return false;
        }
    }
}
