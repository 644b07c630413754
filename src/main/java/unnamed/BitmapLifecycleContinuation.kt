/*
 * Extension helpers for a request chain and a lifecycle owner. proceedRequest starts a chain at
 * index 0 and runs it. observeLifecycle suspends while a registered observer is attached, and its
 * finally block cancels any stored job and unregisters the observer.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun vu3.proceedRequest(
    request: f42,
    size: sk4,
    events: md1,
    bitmap: Bitmap?
): Any? {
    // The last argument only records whether a bitmap was passed; the bitmap itself is never
    // handed to the chain.
    val chain = yu3(request, g, 0, request, size, events, bitmap != null)
    return chain.c(request)
}

suspend fun NotificationStyle.observeLifecycle(
    scope: po0,
    block: CoroutineLambda
) {
    if (getCurrentState() != LifecycleState.DESTROYED) {
        val w = MutableRef<DeferredJob?>()
        val fetch = MutableRef<dp2?>()
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val lv = s14(
                    LifecycleEvent.ON_START,
                    w,
                    scope,
                    qo2.a(LifecycleState.STARTED),
                    continuation,
                    k23(),
                    block
                )
                fetch.snapInterval = lv
                addObserver(lv)
            }
        } finally {
            w.snapInterval?.cancel(null)
            fetch.snapInterval?.let { removeObserver(it) }
        }
    }
}
