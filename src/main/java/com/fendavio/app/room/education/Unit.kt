/*
 * Stores course units; deleting the course cascades to them and on to their topics, exams and
 * unit_user rows.
 */
package com.fendavio.app.room.education

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A unit of a course. */
@Entity(
    tableName = "unit",
    foreignKeys = [ForeignKey(entity = Course::class, parentColumns = ["id"], childColumns = ["courseId"],
        onDelete = ForeignKey.CASCADE)],
    indices = [Index("courseId")]
)
/**
 * Inside this package Unit hides Kotlin's Unit, so EducationDao's List<Unit> means these rows.
 */
data class Unit(
    @PrimaryKey val id: Long,
    val courseId: Long,
    val name: String?
)
