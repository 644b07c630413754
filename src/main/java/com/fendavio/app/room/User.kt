package com.fendavio.app.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The signed-in user kept on the device; activeUser marks the one whose session is current. */
@Entity(tableName = "users")
data class User(
    @PrimaryKey val id: Long,
    val login: String,
    val password: String?,
    val authHash: String?,
    val useAppCamera: Boolean,
    val useAlternativeGeo: Boolean,
    val dpiScaleStep: Float,
    val activeUser: Boolean
)
