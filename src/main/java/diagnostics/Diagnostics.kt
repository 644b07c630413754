package diagnostics

/**
 * Start-up diagnostics: an uncaught exception is recorded through [ErrorLogger] before the
 * previous handler (the platform's crash handling) runs.
 */
object Diagnostics {
    @JvmStatic
    fun init() {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            ErrorLogger.log(throwable)
            previous?.uncaughtException(thread, throwable)
        }
    }
}
