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

    /** Deletes the user's notifications that the server no longer lists; the kept ones keep their read flag. */
    @Query("DELETE FROM notifications WHERE user = :userId AND id NOT IN (:keep)")
    suspend fun deleteForUser(userId: Long, keep: List<String>)

    @Query("UPDATE notifications SET read = 1 WHERE id = :id")
    suspend fun markRead(id: String)

    /** The user's 30 newest notifications, re-emitted whenever the table changes. */
    @Query("SELECT * FROM notifications where user = :userId ORDER BY timestamp DESC LIMIT 30")
    fun observeForUser(userId: Long): Flow<List<NotificationEntity>>

    /** How many of the user's notifications are unread (the drawer's count), re-emitted whenever the table changes. */
    @Query("SELECT COUNT(*) FROM notifications WHERE user = :userId AND read = 0")
    fun observeUnreadCount(userId: Long): Flow<Int>
}
