/*
 * Takes the first constraint outcome emitted for a work spec and returns its code.
 */
package unnamed

import kotlinx.coroutines.flow.first

@JvmField
val TAG: String = LogTags.prefixed("ConstraintTrkngWrkr")

suspend fun runConstraints(
    config: EdgeInsetsConfig,
    workSpec: WorkSpec,
): Int {
    val updates = config.tracker(workSpec)
    val observed = ObservingFlow(updates, WorkSpecCallback(workSpec, null, 1), 1)
    // Suspends until the first emission; a value that isn't a ConstraintOutcome fails the cast.
    return (WrappingFlow(0, observed).first() as ConstraintOutcome).code
}
