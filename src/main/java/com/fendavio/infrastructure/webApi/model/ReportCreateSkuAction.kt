/*
 * Converts a stored ReportValue into a record pairing SKU and action server ids with the entered
 * value and hotline. For dictionary-typed values, it also adds the id of the matching dictionary
 * option.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.DataType
import com.fendavio.infrastructure.webApi.model.ids.ContractActionId
import com.fendavio.infrastructure.webApi.model.ids.ContractDictionaryId
import com.fendavio.infrastructure.webApi.model.ids.SkuId
import com.fendavio.realm.dbmodel.ReportValue

data class ReportCreateSkuAction(
    val skuId: SkuId,
    val actionId: ContractActionId,
    val hotline: String?,
    val value: String,
    val dictionaryId: ContractDictionaryId? = null
) {
    companion object {
        fun mapToModel(rv: ReportValue): ReportCreateSkuAction {
            // A null stored value becomes an empty string, which also skips the dictionary lookup
            // below.
            val value = rv.value ?: ""
            // The stored type is read as a DataType ordinal; e.g. value "Yes" of dictionary type
            // takes the first option named "Yes", and no match leaves the id null.
            val dictionaryId: ContractDictionaryId? =
                if (DataType.values()[rv.type] == DataType.dictionary && value.isNotEmpty()) {
                    val option = rv.dictionaryOptions.firstOrNull { it.name == value }
                    option?.let { ContractDictionaryId(it.dictionaryId) }
                } else
                    null

            // Both sku and serverId must be set, or the non-null assertions throw.
            return ReportCreateSkuAction(SkuId(rv.sku!!.serverId), ContractActionId(rv.serverId!!), rv.hotline, value, dictionaryId)
        }
    }
}
