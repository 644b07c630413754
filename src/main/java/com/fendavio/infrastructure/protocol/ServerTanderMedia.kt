/*
 * Pairs a required etag string with an integer type.
 */
package com.fendavio.infrastructure.protocol

data class ServerTanderMedia(
    val etag: String,
    val type: Int,
)
