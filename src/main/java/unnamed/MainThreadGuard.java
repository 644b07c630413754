/*
 * Requires the caller to be on the Android main thread with the pending set empty; a leftover
 * element throws, and a call from another thread goes to the fail logger.
 */
package unnamed;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadGuard {
    public final HashSet pending = new HashSet();

    public final void assertMainThreadIdle() {
        // The main thread is looked up once and cached in a shared static, so later calls compare
        // threads without asking the main Looper again.
        if (MiscUtils.mainThread == null) {
            MiscUtils.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() == MiscUtils.mainThread) {
            Iterator iterator = this.pending.iterator();
            if (iterator.hasNext()) {
                throw IteratorUtils.unexpectedElement(iterator);
            }
            return;
        }
        Logger3.fail("Must be called on the Main thread.");
    }
}
