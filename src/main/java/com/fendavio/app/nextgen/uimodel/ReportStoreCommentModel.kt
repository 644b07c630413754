/*
 * Holds an optional comment type and text, both defaulting to null.
 */
package com.fendavio.app.nextgen.uimodel

data class ReportStoreCommentModel (
    val commentType: CommentType? = null,
    val comment: String? = null
)
