/*
 * Converts a stored RealmMedia into the media entry of a report creation request. It links the
 * media to at most one action and one SKU, taken from the first attached report value and the
 * first attached SKU.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.DateMsk
import com.fendavio.infrastructure.protocol.MediaCategory
import com.fendavio.infrastructure.webApi.model.ids.ContractActionId
import com.fendavio.infrastructure.webApi.model.ids.SkuId
import com.fendavio.realm.dbmodel.RealmMedia

data class ReportCreateMedia(
    val etag: String,
    val location: String,
    val date: DateMsk,
    val category: MediaCategory,
    val actionId: ContractActionId?,
    val sku: SkuId?
)
{
    companion object
    {
        fun mapToModel(media: RealmMedia): ReportCreateMedia
        {
            // category must be a MediaCategory constant name, otherwise valueOf throws.
            val mediaCategory = MediaCategory.valueOf(media.category!!)

            // reportValues must be non-null but may be empty; an empty list or a missing serverId
            // leaves actionId null.
            val reportValue = media.reportValues!!.firstOrNull()
            val reportValueServerId = reportValue?.serverId
            var actionId: ContractActionId? = null
            if (reportValue != null && reportValueServerId != null)
                actionId =  ContractActionId(reportValueServerId.toLong())

            // A null or empty skus list leaves skuId null.
            val skuServerId = media.skus?.firstOrNull()
            var skuId: SkuId? = null
            if (skuServerId != null)
                skuId = SkuId(skuServerId.serverId)

            return ReportCreateMedia(media.etag!!, media.name!!, DateMsk.fromUtc(media.created!!), mediaCategory, actionId, skuId)
        }
    }
}
