package com.fendavio.app.room.education

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/** A user's progress in a unit; completed is when the user finished it (epoch ms), null while open. */
@Entity(
    tableName = "unit_user",
    primaryKeys = ["unitId", "userId"],
    foreignKeys = [ForeignKey(entity = Unit::class, parentColumns = ["id"], childColumns = ["unitId"],
        onDelete = ForeignKey.CASCADE)],
    indices = [Index("unitId")]
)
data class UnitUser(
    val unitId: Long,
    val userId: Long,
    val completed: Long?
)
