/*
 * Suspending helpers for camera-session work. cancelFocusAndMetering cancels metering in one
 * acquired session and waits for that to finish. It then resets the AE, AF and AWB regions to the
 * defaults in a second session. If acquiring a session is cancelled, it falls back to a shared
 * fallback result. removeParameters rebuilds the default request state without the given keys and
 * submits the merged states. resolveOrFail wraps a fetch, or its failure, in a CameraResult.
 */
package unnamed

import android.hardware.camera2.CaptureRequest
import android.util.Log
import java.util.concurrent.CancellationException

suspend fun runWithSession(block: SuspendBlock, callback: Callback): Any? {
    // Starts the block with false and a new ValueAccessor that holds the block, the callback, null
    // and 0.
    return block.execute(false, ValueAccessor(block, null, callback, 0))
}

suspend fun resolveOrFail(qu: ProgressTracker): Any {
    // Any failure while fetching is turned into an error result carrying the counter value
    val Oops = try {
        val a = qu.fetch(true) as BaseKey
        a
    } catch (e: Throwable) {
        // The counter value must be a Number, or the cast throws inside the catch handler.
        ErrorResult(e, (qu.counterSource().convertFirst() as Number).toInt())
    }
    // Both a successful key and an ErrorResult are wrapped with the flag true.
    return CameraResult(Oops, true)
}

suspend fun cancelFocusAndMetering(holder: CameraGraphHolder): SessionResult {
    val c = holder.context
    if (CloseUtils.isLoggable("CXCP"))
        Log.d(
            "CXCP",
            "UseCaseCameraRequestControlImpl#cancelFocusAndMeteringAsync"
        )

    val cancelResult = try {
        c.graph().acquireSession().use { session ->
            session.cancelMetering()
        }
    } catch (e: CancellationException) {
        if (CloseUtils.isLoggable("CXCP"))
            Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
        CameraGraphHolder.FALLBACK_RESULT
    }
    // Awaiting here makes the cancel, or the fallback result, complete before the regions are
    // rewritten.
    cancelResult.await()

    val p = MeteringRegions.DEFAULT_METERING_AREAS
    return try {
        c.graph().acquireSession().use { session ->
            session.updateRegions(
                aeRegions = p.toList(),
                afRegions = p.asList(),
                awbRegions = p.asList()
            )
        }
    } catch (e: CancellationException) {
        if (CloseUtils.isLoggable("CXCP"))
            Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
        CameraGraphHolder.FALLBACK_RESULT
    }
}

suspend fun removeParameters(holder: CameraGraphHolder, iterable: List<*>): Any? {
    val k = holder.requestStates
    if (CloseUtils.isLoggable("CXCP"))
        Log.d(
            "CXCP",
            "UseCaseCameraRequestControlImpl#removeParametersAsync: [${RequestType.DEFAULT}] keys = $iterable"
        )

    // With no DEFAULT state yet, an empty one is created and stored, so there is always a source
    // to copy from.
    val state = k[RequestType.DEFAULT] ?: ParameterState().also { k[RequestType.DEFAULT] = it }
    // Copy the current options, then drop every requested key from the copy
    val removeParameters1 = UpdateProviderFactory(5, 0.toByte())
    removeParameters1.addAll(state.builder.options as MutableOptionSet)
    for (key in iterable as List<CaptureRequest.Key<*>>) {
        (removeParameters1.options as MutableOptionSet).removeOption(RequestKeys.toOption(key))
    }

    // Replaces only the DEFAULT entry; its map, set and settings come from the previous state.
    k[RequestType.DEFAULT] = ParameterState(
        removeParameters1,
        MapCopies.copyOf(state.valueMap),
        SetCopies.copyOf(state.valueSet),
        state.settings
    )
    // Merges the states of all request types, so the removal is submitted together with the other
    // types' parameters.
    return holder.submit(CameraGraphHolder.mergeStates(holder.requestStates), null)
}
