/*
 * Suspending callable that just performs the stored action when invoked.
 */
package unnamed

class SuspendCallContinuation(
    private val action: Action2,
    private val variant: Int,
) {
    suspend operator fun invoke() {
        action.perform()
    }
}
