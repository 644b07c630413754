package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fendavio.infrastructure.protocol.GeolocationType

/** A location fix waiting to be sent to the server; date is epoch milliseconds. */
@Entity(tableName = "bearings")
data class BearingEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val type: GeolocationType,
    val posId: Long,
    val accuracy: Float,
    val cheated: Boolean,
    val background: Boolean,
    val date: Long,
    val longitude: Double,
    val latitude: Double,
    val userId: Long,
    val photo: Boolean = false
)
