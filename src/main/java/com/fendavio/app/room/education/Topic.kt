/*
 * Keeps a unit's lesson pages in the topic table, removed with their unit by the cascading key.
 */
package com.fendavio.app.room.education

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/** A lesson page of a unit, shown in position order. */
@Entity(
    tableName = "topic",
    foreignKeys = [ForeignKey(entity = Unit::class, parentColumns = ["id"], childColumns = ["unitId"],
        onDelete = ForeignKey.CASCADE)],
    indices = [Index("unitId")]
)
/**
 * position is the column unitTopics orders by; attachment columns carry the attachment_ prefix.
 */
data class Topic(
    @PrimaryKey val id: Long,
    val unitId: Long,
    val text: String?,
    val position: Int,
    @Embedded(prefix = "attachment_") val attachment: FileAttachment?
)
