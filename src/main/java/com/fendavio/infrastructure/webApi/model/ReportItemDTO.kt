/*
 * Builds the report line item for one Sku. mapToModel copies each string-typed measurement into
 * the DTO only when the matching TaskCategory ordinal is in sku.skuFields, and leaves it null
 * otherwise. Hotline, amountVirtualRestDetected and the converted signal pass through without that
 * check.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.DataType
import com.fendavio.infrastructure.protocol.ServerTanderSignalResponse
import com.fendavio.infrastructure.protocol.TaskCategory
import com.fendavio.infrastructure.webApi.model.ids.SkuId
import com.fendavio.realm.dbmodel.Sku

data class ReportItemDTO(
    val skuId: SkuId,
    val face: Int?,
    val hotline: String?,
    val price: Double?,
    val aprice: Double?,
    val stockAvailabilityType: DataType?,
    val stockAvailability: Int?,
    val amountVirtualRestDetected: Int?,
    val osa: ServerTanderSignalResponse?,
) {
    companion object {
        fun mapToModel(sku: Sku): ReportItemDTO {
            val skuModelId = SkuId(sku.serverId)

            // A category counts as requested when skuFields holds its ordinal, so the order of
            // TaskCategory entries decides which values are sent.
            val pricePrefix = sku.skuFields.contains(TaskCategory.PRICE.ordinal)
            // Text that does not parse, such as "12,5" with a comma, gives null rather than an
            // error.
            val price: Double? = if (pricePrefix) sku.price?.toDoubleOrNull() else null

            val apricePrefix = sku.skuFields.contains(TaskCategory.APRICE.ordinal)
            val aprice: Double? = if (apricePrefix) sku.aprice?.toDoubleOrNull() else null

            val facePrefix = sku.skuFields.contains(TaskCategory.FACE.ordinal)
            val face: Int? = if (facePrefix) sku.face?.toIntOrNull() else null

            val remnantsPrefix = sku.skuFields.contains(TaskCategory.REMNANTS.ordinal)
            val stockTypeNumber: Number? = if (remnantsPrefix) sku.remnantsType else null
            val stockType = remnantsPrefix && stockTypeNumber != null
            val stockAvailabilityType: DataType? = if (stockType) {
                // remnantsType is used as an index into DataType.entries, so 0 selects the first
                // entry and a value outside the range throws.
                DataType.entries[stockTypeNumber!!.toInt()]
            } else null
            // Uses the same REMNANTS check as the type, but is filled even when remnantsType is
            // null.
            val stockAvailability = if (remnantsPrefix) sku.remnants?.toIntOrNull() else null

            return ReportItemDTO(
                skuId = skuModelId,

                face = face,
                hotline = sku.hotline,
                price = price,
                aprice = aprice,
                stockAvailabilityType = stockAvailabilityType,
                stockAvailability = stockAvailability,
                amountVirtualRestDetected = sku.amountVirtualRestDetected,
                osa = sku.signal?.let { ServerTanderSignalResponse.mapToModel(it) },
            )
        }
    }
}
