package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A media file already uploaded to the server's staging area, keyed by its etag. */
@Entity(tableName = "staged_media")
data class StagedMedia(
    val stagedAt: Long,
    @PrimaryKey val etag: String
)
