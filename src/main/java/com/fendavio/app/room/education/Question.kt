/*
 * Keeps exam questions in the question table; deleting the exam removes them and, through Choice's
 * key, their choices.
 */
package com.fendavio.app.room.education

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A question of an exam. */
@Entity(
    tableName = "question",
    foreignKeys = [ForeignKey(entity = Exam::class, parentColumns = ["id"], childColumns = ["examId"],
        onDelete = ForeignKey.CASCADE)],
    indices = [Index("examId")]
)
/**
 * Attachment columns are prefixed attachment_ and read back as a null attachment when all are
 * null.
 */
data class Question(
    @PrimaryKey val id: Long,
    val examId: Long,
    val text: String?,
    @Embedded(prefix = "attachment_") val attachment: FileAttachment?
)
