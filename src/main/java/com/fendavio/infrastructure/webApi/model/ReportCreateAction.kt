/*
 * Converts a stored ReportValue into the action entry sent when a report is created. For
 * dictionary values, it resolves the value text to the id of the option with that name.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.DataType
import com.fendavio.infrastructure.webApi.model.ids.ContractActionId
import com.fendavio.infrastructure.webApi.model.ids.ContractDictionaryId
import com.fendavio.realm.dbmodel.ReportValue

data class ReportCreateAction(
    val actionId: ContractActionId,
    val hotline: String?,
    val value: String,
    val dictionaryId: ContractDictionaryId? = null
)
{
    companion object
    {
        fun mapToModel(rv: ReportValue): ReportCreateAction
        {
            val value = rv.value ?: ""
            // Ordinal lookup: an rv.type outside DataType's range throws.
            val dataType = DataType.values()[rv.type]

            var dictionaryId: ContractDictionaryId? = null
            if (dataType == DataType.dictionary && value.isNotEmpty())
            {
                // The first option with that name wins; with no match, dictionaryId stays null but
                // the value is still sent.
                val option = rv.dictionaryOptions.find { it.name == value }

                if (option != null)
                    dictionaryId = ContractDictionaryId(option.dictionaryId)
            }

            // A null serverId throws here.
            return ReportCreateAction(ContractActionId(rv.serverId!!), rv.hotline, value, dictionaryId)
        }
    }
}
