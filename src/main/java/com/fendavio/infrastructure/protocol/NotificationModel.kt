/*
 * Describes one notification as returned by the notifications endpoint. The type field is read and
 * written through EnumObjectAdapter via Gson's JsonAdapter annotation, reply defaults to null, and
 * only date can be reassigned.
 */
package com.fendavio.infrastructure.protocol

import java.time.LocalDateTime

import unnamed.ReplyType
import com.google.gson.annotations.JsonAdapter

class NotificationModel(
    val uuid: String,
    @JsonAdapter(EnumObjectAdapter::class)
    val type: ReplyType,
    val text: String,
    val reply: String? = null,
    var date: LocalDateTime
)
