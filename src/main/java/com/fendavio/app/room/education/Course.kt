package com.fendavio.app.room.education

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A course assigned to the user; etag tells whether the server's copy changed. */
@Entity(tableName = "course")
data class Course(
    @PrimaryKey val id: Long,
    val etag: Int?,
    val completeUntil: Long?,
    val name: String?,
    val assignedBy: String?
)
