/*
 * Converts a stored ReportValue into a custom-value entry for report creation. It takes the
 * category label from the task category or, for default tasks, from the custom service category. A
 * dictionary value is resolved to the id of the option named by its text, and the server id, when
 * present, becomes the custom service id.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.CustomCategory
import com.fendavio.infrastructure.protocol.DataType
import com.fendavio.infrastructure.protocol.TaskCategory
import com.fendavio.infrastructure.webApi.model.ids.ContractDictionaryId
import com.fendavio.infrastructure.webApi.model.ids.CustomServiceId
import com.fendavio.realm.dbmodel.ReportValue

data class ReportCreateCustomValue(
    val name: String,
    val value: String,
    val hotline: String?,
    val dataType: DataType,
    val category: String,
    val id: CustomServiceId? = null,
    val dictionaryId: ContractDictionaryId? = null
)
{
    companion object
    {
        fun mapToModel(rv: ReportValue): ReportCreateCustomValue
        {
            val name = rv.name
            var value = rv.value
            if (value == null) value = ""
            val hotline = rv.hotline
            val type: DataType = DataType.values()[rv.type]

            // Fallback label for any task category not matched below, and for default tasks
            // without a usable custom category.
            var category = "Display"

            if (rv.category == TaskCategory.SPECIAL.ordinal)
                category = "PosExtraQuestions"
            else if (rv.category == TaskCategory.SHELFSHARE.ordinal)
                category = "ShelfShare"
            else if (rv.category == TaskCategory.DEFAULT.ordinal)
            {
                val customCategoryId = rv.customServiceCategory
                val customCategories = CustomCategory.values()
                // Skips None and out-of-range ordinals, so a customServiceCategory of -1 keeps
                // "Display"; otherwise the enum constant's name becomes the label.
                if (customCategoryId != CustomCategory.None.ordinal && customCategoryId >= 0 && customCategoryId < customCategories.size)
                    category = customCategories[customCategoryId].name
            }

            var dictionaryId: ContractDictionaryId? = null
            if (type == DataType.dictionary && value.isNotEmpty())
            {
                val option = rv.dictionaryOptions.find { it.name == value }

                if (option != null)
                    dictionaryId = ContractDictionaryId(option.dictionaryId)
            }

            var customServiceId: CustomServiceId? = null

            // An absent serverId leaves id null rather than failing.
            if (rv.serverId != null)
                customServiceId = CustomServiceId(rv.serverId!!.toLong())

            return ReportCreateCustomValue(name, value, hotline, type, category, customServiceId, dictionaryId)
        }
    }
}
