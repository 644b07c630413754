package com.fendavio.app.room.education

/** A file attached to a topic, question or choice: where it is, its server etag and content type. */
data class FileAttachment(
    val uri: String?,
    val etag: String?,
    val contentType: String?
)
