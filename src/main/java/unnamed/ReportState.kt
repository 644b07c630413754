package unnamed

/** How the SKU screen takes a shelf photo: a new recognition session, or one more photo of it. */
enum class ReportState {
    NEW_SESSION,
    ADD
}
