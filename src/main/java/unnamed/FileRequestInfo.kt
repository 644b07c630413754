package unnamed

/** How the AI shelf screen takes a shelf photo: a new recognition session, or one more photo of it. */
enum class FileRequestInfo {
    NEW_SESSION,
    ADD
}
