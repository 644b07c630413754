package unnamed

/** Set by a recognition run once the photo decoded: a failure after that is the model's, not the photo's. */
class ErrorFlag {
    @JvmField
    var value: Boolean = false
}
