/*
 * Eligibility needs the predicate to pass, then a preferences check: with no keys given, any
 * stored entry qualifies; otherwise at least one listed key must be present.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PrefKeyCondition(
    private val context: Context,
    private val prefsName: String,
    keys: Set<String>,
    private val predicate: Predicate3,
    private val dispatcher: CoroutineDispatcher2,
) {
    private val prefs: Lazy<SharedPreferences> = lazy { context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) }

    /**
     * An identity match with EmptySet becomes null, meaning any key counts; other sets are copied.
     */
    private val keys = if (keys === EmptySet) null else keys.toSet()

    suspend fun isEligible(o: Any?) = predicate(o) &&
            (if (keys == null) prefs.value.all.isNotEmpty() else prefs.value.run {
                keys.isNotEmpty() && keys.any {
                    contains(it)
                }
            })
}
