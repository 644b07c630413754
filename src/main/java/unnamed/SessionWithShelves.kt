package unnamed

import androidx.room.Embedded
import androidx.room.Relation
import com.fendavio.app.room.OfflineSkuPhoto
import com.fendavio.app.room.OfflineSkuSession

/** An offline SKU session read together with its shelf photos. */
data class SessionWithShelves(
    @Embedded @JvmField val session: OfflineSkuSession,
    @Relation(parentColumn = "sessionId", entityColumn = "sessionId")
    @JvmField val shelves: List<OfflineSkuPhoto>
)
