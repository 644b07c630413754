/*
 * Walks a linked chain of segments to find or create the first open segment whose id reaches a
 * target, extending the chain with the factory when the chain ends.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class SegmentUtils {
    public static final SentinelState CLOSED = new SentinelState("CLOSED", 2);

    /**
     * Returns either a segment or CLOSED when the chain is sealed, so callers must check which
     * they got. Starting from segment 3 with a target of 5 and no successors, it creates and links
     * 4, then 5, and returns 5. Closed segments are passed over even when their id is large
     * enough.
     */
    public static final Object findSegment(Segment start, long id, SegmentFactory factory) {
        while (true) {
            Segment current = start;
            while (true) {
                if (current.id >= id && !current.isClosed()) {
                    return current;
                }
                Object next = UnsafeAccess.UNSAFE.getObjectVolatile(current, LinkedNode.NEXT_OFFSET);
                SentinelState sentinelState = CLOSED;
                if (next == sentinelState) {
                    return sentinelState;
                }
                start = (Segment) ((LinkedNode) next);
                if (start != null) {
                    break;
                }
                Segment created = (Segment) factory.invoke(Long.valueOf(current.id + 1), current);
                Unsafe unsafe;
                long offset;
                // Link the new segment only if no other thread has linked one in the meantime.
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    offset = LinkedNode.NEXT_OFFSET;
                    if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                        if (current.isClosed()) {
                            current.tryRemove();
                        }
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == null);
            }
        }
    }
}
