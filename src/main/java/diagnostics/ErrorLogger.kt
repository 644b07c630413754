package diagnostics

import android.util.Log
import com.fendavio.utils.CrashlyticsUtils

/**
 * Records errors that no caller handles: written to the log and sent to Crashlytics.
 */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.e(TAG, "Unhandled error", throwable)
        CrashlyticsUtils.logException(throwable)
    }
}
