/*
 * Runnable that writes one non-fatal crash event to the reporter's event store under the session's
 * id, passing persistFlag through unchanged, and logs a debug line first.
 */
package unnamed;

import android.util.Log;

public final class PersistNonFatalTask implements Runnable {
    public final CrashReporter reporter;
    public final CrashEvent event;
    public final SessionInfo session;
    public final boolean persistFlag;

    public PersistNonFatalTask(CrashReporter reporter, CrashEvent event, SessionInfo session, boolean persistFlag) {
        this.reporter = reporter;
        this.event = event;
        this.session = session;
        this.persistFlag = persistFlag;
    }

    @Override
    public final void run() {
        // Level 3 is Log.DEBUG, so the line appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
        }
        this.reporter.eventStore.persistEvent(this.event, this.session.sessionId, this.persistFlag);
    }
}
