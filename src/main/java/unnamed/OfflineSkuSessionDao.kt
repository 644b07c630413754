package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.fendavio.app.room.OfflineSkuPhoto
import com.fendavio.app.room.OfflineSkuSession

@Dao
interface OfflineSkuSessionDao {
    /** The session with its shelf photos, or null when none is stored under the id. */
    @Transaction
    @Query("SELECT * FROM offline_sku_sessions WHERE sessionId = :sessionId")
    fun getSession(sessionId: String): SessionWithShelves?

    /** Deletes the session; its photos go with it (foreign key cascade). */
    @Query("DELETE FROM offline_sku_sessions WHERE sessionId = :sessionId")
    fun deleteSession(sessionId: String)

    @Insert
    fun insertSession(session: OfflineSkuSession)

    @Insert
    fun insertPhotos(photos: List<OfflineSkuPhoto>)

    /** Replaces what is stored under the session's id by the session and these photos. */
    @Transaction
    fun replaceSession(session: OfflineSkuSession, photos: List<OfflineSkuPhoto>) {
        deleteSession(session.sessionId)
        insertSession(session)
        insertPhotos(photos)
    }
}
