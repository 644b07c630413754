/*
 * Represents a notification as either plain info or one carrying a reply text, both sharing id,
 * text, read flag and time so callers can handle them alike.
 */
package com.fendavio.app.nextgen.uimodel

sealed class Notification {
    abstract val id: String
    abstract val text: String
    abstract val read: Boolean
    abstract val time: String

    data class InfoNotification(
        override val id: String,
        override val text: String,
        override val read: Boolean,
        override val time: String
    ) : Notification()

    data class ReplyNotification(
        override val id: String,
        override val text: String,
        override val read: Boolean,
        override val time: String,
        val reply: String
    ) : Notification()
}
