package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.fendavio.app.room.User

@Dao
interface UserDao {
    /** Stores the user, replacing a row with the same id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(user: User)

    /** The user whose session is active. */
    @Query("SELECT * FROM users WHERE activeUser = 1 LIMIT 1")
    suspend fun currentUser(): User

    /** The user whose session is active, or null when nobody is signed in. */
    @Query("SELECT * FROM users WHERE activeUser is 1")
    fun activeUser(): User?
}
