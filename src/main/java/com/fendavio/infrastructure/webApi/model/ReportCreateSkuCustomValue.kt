/*
 * Builds a custom-value record from a stored ReportValue. It derives a category label from the
 * task and custom-service ordinals, resolves a dictionary option id by name and wraps an optional
 * server id.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.CustomCategory
import com.fendavio.infrastructure.protocol.DataType
import com.fendavio.infrastructure.protocol.TaskCategory
import com.fendavio.infrastructure.webApi.model.ids.ContractDictionaryId
import com.fendavio.infrastructure.webApi.model.ids.CustomServiceId
import com.fendavio.realm.dbmodel.ReportValue

data class ReportCreateSkuCustomValue(
        val skuId: Long,
        val name: String,
        val value: String,
        val hotline: String?,
        val dataType: DataType,
        val category: String,
        val id: CustomServiceId? = null,
        val dictionaryId: ContractDictionaryId? = null
) {
    companion object {
        fun mapToModel(rv: ReportValue): ReportCreateSkuCustomValue {
            val skuId = rv.sku!!.serverId
            val name = rv.name
            val value = rv.value ?: ""
            val hotline = rv.hotline
            // rv.type must be a valid DataType ordinal, or indexing throws.
            val dataType = DataType.entries[rv.type]
            // Special and shelf-share tasks get fixed labels, and any other unmatched task
            // category falls back to "Display".
            val category = when {
                rv.category == TaskCategory.SPECIAL.ordinal -> "PosExtraQuestions"
                rv.category == TaskCategory.SHELFSHARE.ordinal -> "ShelfShare"
                rv.category == TaskCategory.DEFAULT.ordinal -> {
                    val cust = rv.customServiceCategory
                    val categories = CustomCategory.values()
                    // The custom-service ordinal supplies the name only when it is in range and
                    // not None; e.g. -1 or categories.size yields "Display".
                    if (cust != CustomCategory.None.ordinal &&
                            cust >= 0 && cust < categories.size)
                        categories[cust].name
                    else
                        "Display"
                }
                else -> "Display"
            }
            // First option whose name equals the value, else null.
            val dictionaryId = if (dataType == DataType.dictionary && value.isNotEmpty()) {
                val option = rv.dictionaryOptions.firstOrNull { it.name == value }
                option?.let { ContractDictionaryId(it.dictionaryId) }
            } else null
            // A null server id leaves id null instead of throwing as a missing sku does.
            val id = rv.serverId?.let(::CustomServiceId)
            return ReportCreateSkuCustomValue(skuId, name, value, hotline, dataType, category, id, dictionaryId)
        }
    }
}
