/*
 * Opens a collector from the probe's handler and optionally invalidates the probe. It then runs
 * one of three collection paths, chosen by the handler kind and the collector, on the given
 * context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * Runs a single probe on the given [context] and returns the result of the collection.
 */
suspend fun ProbeRunner(
    context: CoroutineContext,
    probe: CameraGraph,
    useCache: Boolean = false,
    forceRefresh: Boolean = false,
    onProbeComplete: Consumer2
) = withContext(context) {
    val handler = probe.handler
    val collectorFlow = handler.openCollector()

    if (forceRefresh) {
        // Invalidation happens before any path runs, so a forced refresh applies whichever branch
        // is taken.
        probe.invalidate()
    }

    val useOnlyCache = useCache

    try {
        if (handler.isGoogleHandler) {
            collectorFlow.GoogleLambda(probe, useOnlyCache, onProbeComplete)
        } else if (callbackFlow == collectorFlow) {
            ProtocolHandlerCallbackLambda(handler, probe, useOnlyCache, onProbeComplete)
        } else {
            winnerCollectorLambda(handler, probe, useCache, useOnlyCache, onProbeComplete)
        }
    } finally {
        // The collector is closed whether the chosen path returns or throws.
        collectorFlow.close(null)
    }
}
