package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.fendavio.app.room.PayrollSummary
import kotlinx.coroutines.flow.Flow

@Dao
interface PayrollSummaryDao {
    /** The active user's payroll periods, newest first, re-emitted whenever the tables change. */
    @Query("SELECT payroll_summaries.* FROM payroll_summaries INNER JOIN users ON users.id = payroll_summaries.user WHERE users.activeUser = 1 ORDER BY periodStart DESC")
    fun observeAll(): Flow<List<PayrollSummary>>

    @Query("DELETE FROM payroll_summaries WHERE user = :userId")
    suspend fun deleteForUser(userId: Long)

    @Insert
    suspend fun insertAll(summaries: List<PayrollSummary>)

    /** Replaces all of the user's periods with the given ones, in one transaction. */
    @Transaction
    suspend fun replaceForUser(userId: Long, summaries: List<PayrollSummary>) {
        deleteForUser(userId)
        insertAll(summaries)
    }
}
