/*
 * Exposes coroutine work as futures: register, registerWithEvent and queryStatus each launch a
 * block on a scope built from the shared dispatcher and return it through FutureAdapters.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

public final class UriActions {
    public final CommonHelpers helpers;

    public UriActions(CommonHelpers commonHelpers) {
        this.helpers = commonHelpers;
    }

    public final ResultFuture submitSource(SourceParams params) {
        throw null;
    }

    public final ResultFuture registerWithEvent(Uri uri, InputEvent event) {
        // The search task receives this instance, the URI and the event, and the returned future
        // completes with whatever the launched block yields.
        return FutureAdapters.toFuture(CoroutineLaunchers.launchAsync(ScopeFactory.create(DispatcherHolder.dispatcher), null, new SearchTask(this, uri, event, null, 14), 3));
    }

    public final ResultFuture clear(ClearRequest request) {
        throw null;
    }

    public final ResultFuture register(Uri uri) {
        // Same pattern as registerWithEvent, but the block gets only the URI.
        return FutureAdapters.toFuture(CoroutineLaunchers.launchAsync(ScopeFactory.create(DispatcherHolder.dispatcher), null, new UriBlock(this, uri, null, 23), 3));
    }

    public final ResultFuture submitEvent(EventRequest request) {
        throw null;
    }

    public final ResultFuture queryStatus() {
        // The block takes no arguments beyond this instance.
        return FutureAdapters.toFuture(CoroutineLaunchers.launchAsync(ScopeFactory.create(DispatcherHolder.dispatcher), null, new CoroutineBlock(this, null, 12), 3));
    }

    public final ResultFuture submitTarget(TargetParams params) {
        throw null;
    }
}
