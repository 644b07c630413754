package unnamed

import com.fendavio.infrastructure.protocol.MediaCategory
import java.util.UUID

/** A photo of one SKU of a report (before or after, for its Tander signal) under a new media id and title. */
data class SkuMediaRequest(
    val reportGuid: String,
    val skuId: UUID,
    val category: MediaCategory,
    val mediaId: String,
    val title: String
)
