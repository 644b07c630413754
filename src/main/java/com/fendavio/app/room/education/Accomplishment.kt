package com.fendavio.app.room.education

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A user's exam result. serverId and serverExamId are the server's ids; examId is the local exam
 * row, null when the exam is not stored.
 */
@Entity(tableName = "accomplishment")
data class Accomplishment(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val userId: Long,
    val examId: Long?,
    val serverId: Long?,
    val serverExamId: Long?,
    val name: String?,
    val completedOn: Long?,
    val score: Int?,
    val passed: Boolean,
    val incorrectQuestions: String?
)
