/*
 * Keeps answer choices in the choice table; deleting a question removes its choices through the
 * cascading key, which the questionId index serves.
 */
package com.fendavio.app.room.education

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** An answer choice of a question; correct marks the right ones. */
@Entity(
    tableName = "choice",
    foreignKeys = [ForeignKey(entity = Question::class, parentColumns = ["id"], childColumns = ["questionId"],
        onDelete = ForeignKey.CASCADE)],
    indices = [Index("questionId")]
)
/**
 * Attachment columns carry the attachment_ prefix; when all of them are null, Room reads
 * attachment back as null.
 */
data class Choice(
    @PrimaryKey val id: Long,
    val questionId: Long,
    val text: String?,
    val correct: Boolean?,
    @Embedded(prefix = "attachment_") val attachment: FileAttachment?
)
