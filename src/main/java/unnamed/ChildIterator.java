/*
 * Iterates the nodes of a LinkedNodeList in a way that survives removals. While first is set, next
 * returns the list head; otherwise it follows current.next. When the node under the cursor is
 * removed, onRemoved steps current back to its predecessor, or resets to first if there was none,
 * so the next call continues from there.
 */
package unnamed;

import java.util.Iterator;

public final class ChildIterator extends NodeRemovalListener implements Iterator {
    public final LinkedNodeList owner;
    public LinkedNode current;
    public boolean first;

    public ChildIterator(LinkedNodeList list) {
        this.owner = list;
        this.first = true;
    }

    @Override
    public final void onRemoved(LinkedNode node) {
        // Step back when the current node is removed; restart from the head if none is left.
        if (node == this.current) {
            this.current = node.previous;
            this.first = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.first) {
            if (this.owner.head == null) {
                return false;
            }
        } else {
            LinkedNode node = this.current;
            if (node == null || node.next == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object next() {
        // Past the end, next returns null and leaves current null instead of throwing
        // NoSuchElementException.
        LinkedNode nextNode = null;
        if (this.first) {
            this.first = false;
            LinkedNode head = this.owner.head;
            this.current = head;
            return head;
        }
        LinkedNode node = this.current;
        if (node != null) {
            nextNode = node.next;
        }
        this.current = nextNode;
        return nextNode;
    }
}
