/*
 * Room access to the bearings table: rows are inserted singly, read per user by date and deleted
 * singly or all at once.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BearingDao {
    @Insert
    suspend fun insert(bearing: BearingEntity)

    /** The user's unsent bearings, oldest first. */
    @Query("SELECT * FROM bearings WHERE userId = :userId ORDER BY date")
    suspend fun findByUser(userId: Long): List<BearingEntity>

    @Delete
    suspend fun delete(bearing: BearingEntity)

    /**
     * Unlike the others this is not suspend, so it blocks its calling thread.
     */
    @Query("DELETE FROM bearings")
    fun deleteAll()
}
