package com.fendavio.app.room

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/** One captured shelf photo of an offline SKU session, with its detections as a JSON array. */
@Entity(
    tableName = "offline_sku_photos",
    primaryKeys = ["sessionId", "position"],
    foreignKeys = [ForeignKey(
        entity = OfflineSkuSession::class,
        parentColumns = ["sessionId"],
        childColumns = ["sessionId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("sessionId")]
)
data class OfflineSkuPhoto(
    @JvmField val imagePath: String,
    @JvmField val sessionId: String,
    @JvmField val position: Int,
    @JvmField val detectionsJson: String,
    @JvmField val timestamp: Long,
    @JvmField val artifactKey: String
)
