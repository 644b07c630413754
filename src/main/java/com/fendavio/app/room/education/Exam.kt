package com.fendavio.app.room.education

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** An exam of a course or of a unit; scoreRequired is the score needed to pass. */
@Entity(
    tableName = "exam",
    foreignKeys = [
        ForeignKey(entity = Course::class, parentColumns = ["id"], childColumns = ["courseId"],
            onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = Unit::class, parentColumns = ["id"], childColumns = ["unitId"],
            onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index("courseId"), Index("unitId")]
)
data class Exam(
    @PrimaryKey val id: Long,
    val courseId: Long?,
    val unitId: Long?,
    val name: String?,
    val scoreRequired: Int?
)
