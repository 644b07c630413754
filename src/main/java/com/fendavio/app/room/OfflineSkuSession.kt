package com.fendavio.app.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An offline SKU recognition session: the shelf shown last, the pinned SKU ids (JSON array). */
@Entity(tableName = "offline_sku_sessions")
data class OfflineSkuSession(
    @JvmField val currentIndex: Int,
    @PrimaryKey @JvmField val sessionId: String,
    @JvmField val pinnedSkuIdsJson: String,
    @JvmField val insufficientClassifier: Boolean
)
