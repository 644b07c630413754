/*
 * Keeps the user's picks in choice_user; the composite key allows each pair of choice and user
 * once, and deleting the choice drops its rows.
 */
package com.fendavio.app.room.education

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/** A choice the user selected. */
@Entity(
    tableName = "choice_user",
    primaryKeys = ["choiceId", "userId"],
    foreignKeys = [ForeignKey(entity = Choice::class, parentColumns = ["id"], childColumns = ["choiceId"],
        onDelete = ForeignKey.CASCADE)],
    indices = [Index("choiceId")]
)
data class ChoiceUser(
    val choiceId: Long,
    val userId: Long
)
