/*
 * Collects values for one indexed input: each emitted value is tagged with this collector's index
 * and sent to the shared SuspendSource. The coroutine then yields so that other coroutines can run
 * before the next emit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowCollectorImpl(
    private val flow: SuspendSource,
    private val index: Int,
) : ValueCollector {
    override suspend fun emit(value: Any?) {
        val data = IndexedValue(
            index = index,
            value = value
        )
        flow.send(data)
        // Yield: redispatch this coroutine so that others get a chance to run
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
            val context = continuation.context
            JobChecks.ensureActive(context)
            val dispatched = continuation.intercepted() as? DispatchedStep
            // Without a DispatchedStep there is no dispatcher to resubmit to, so the call returns
            // Unit and does not suspend.
            if (dispatched == null) {
                Unit
            } else {
                val dispatcher = dispatched.dispatcher
                if (dispatcher.isDispatchNeeded(context)) {
                    dispatched.pendingResult = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatch(context, dispatched)
                } else {
                    // When the dispatcher reports that no dispatch is needed, the context gets a
                    // YieldMarker before dispatching anyway.
                    val yieldContext = context.plus(YieldMarker(YieldMarker.KEY))
                    dispatched.pendingResult = Unit
                    dispatched.resumeMode = 1
                    dispatcher.dispatch(yieldContext, dispatched)
                }
                COROUTINE_SUSPENDED
            }
        }
    }
}
