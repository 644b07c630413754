/*
 * Two suspend lambdas: a three-second delay and a positivity test.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal val delayedBlock: suspend CoroutineScope.() -> Unit = { delay(3000L) }

/**
 * Zero yields false.
 */
internal val isPositive: suspend (Int) -> Boolean = { it > 0 }
