package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/** The notifications DAO. */
@Dao
interface DataStoreHolder {
    /** A notification already stored under the same server uuid keeps its row (and its read flag). */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(notifications: List<NotificationEntity>)

    @Query("DELETE FROM notifications WHERE user = :userId")
    suspend fun deleteForUser(userId: Long)

    /** The user's 30 newest notifications, re-emitted whenever the table changes. */
    @Query("SELECT * FROM notifications where user = :userId ORDER BY timestamp DESC LIMIT 30")
    fun observeForUser(userId: Long): Flow<List<NotificationEntity>>
}
