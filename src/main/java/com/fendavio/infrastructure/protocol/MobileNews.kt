/*
 * Holds one news item from the news endpoint: a numeric id and text that may be null.
 */
package com.fendavio.infrastructure.protocol

data class MobileNews(
    val id: Long,
    val text: String?,
)
