/*
 * Checks and records staged etags from coroutines; inserting an etag already present replaces its
 * row, keeping one per etag.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface StagedMediaDao {
    @Query("SELECT EXISTS(SELECT 1 FROM staged_media WHERE etag = :etag)")
    suspend fun isStaged(etag: String): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(media: StagedMedia)
}
