/*
 * Decides once, at construction, whether any job up the parent chain handles failures, and reports
 * that as its own failure handling. After attaching to the parent, it reads its state slot with a
 * volatile read and, while that slot holds a ChildLink, moves to the linked job. It stops at the
 * first job whose handlesFailure() is true, or where the state is not a ChildLink.
 */
package unnamed;

public class ChainTerminalCheck extends JobCore {
    public final boolean done;

    public ChainTerminalCheck(DeferredJob newParent) {
        super(true);
        attachParent(newParent);
        boolean result = false;
        long offset = JobCore.STATE_OFFSET;
        // The state is read only after attachParent has run. Any state that is not a ChildLink
        // leaves done false.
        Object state = UnsafeAccess.UNSAFE.getObjectVolatile(this, offset);
        ChildLink link = state instanceof ChildLink ? (ChildLink) state : null;
        if (link != null) {
            JobCore job = link.getJob();
            // Walk up the parent chain until a job that handles failures is found.
            while (true) {
                if (job.handlesFailure()) {
                    result = true;
                    break;
                }
                // Each job's state is read at the same STATE_OFFSET used for this object, so every
                // job in the chain is expected to keep its link in that slot.
                Object parentState = UnsafeAccess.UNSAFE.getObjectVolatile(job, offset);
                ChildLink parentLink = parentState instanceof ChildLink ? (ChildLink) parentState : null;
                if (parentLink == null) {
                    break;
                }
                job = parentLink.getJob();
            }
        }
        this.done = result;
    }

    @Override
    public final boolean handlesFailure() {
        return this.done;
    }

    @Override
    public final boolean completesOnCancel() {
        return true;
    }
}
