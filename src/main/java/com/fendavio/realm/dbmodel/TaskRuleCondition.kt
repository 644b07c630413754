/*
 * Stores one rule condition from the web API as a Realm object. Realm can only hold plain values
 * here, so the DTO's enums are kept as their ordinal Ints and its nullable ids and flags become
 * plain defaults.
 */
package com.fendavio.realm.dbmodel

import com.fendavio.infrastructure.webApi.model.MobileTaskRuleConditionDto
import com.fendavio.infrastructure.webApi.model.MobileTaskRuleSourceProperty

import io.realm.RealmObject

open class TaskRuleCondition(
    var sourceKind: Int = 0,

    var sourceElementId: Long = 0L,

    var `operator`: Int = 0,

    var numberValue: String? = null,
    var numberValueTo: String? = null,

    var stringValue: String? = null,

    var dictionaryEntryId: Long = 0L,

    var booleanValue: Boolean = false,

    // Tells a stored false apart from a value the server did not send.
    var hasBooleanValue: Boolean = false,

    var skuMetric: Int = -1,
    var skuScopeKind: Int = -1,
    var skuScopeId: Long = 0L,

    var sourceProperty: Int = 0,
) : RealmObject() {

    companion object {
        /**
         * Ordinals are saved, so reordering the DTO enum constants changes what stored rows mean.
         * Missing ids become 0L. A missing skuMetric or skuScopeKind becomes -1 because 0 is a
         * real ordinal. A missing sourceProperty falls back to VALUE's ordinal.
         */
        fun mapToModel(dto: MobileTaskRuleConditionDto): TaskRuleCondition =
            TaskRuleCondition(
                sourceKind = dto.sourceKind.ordinal,
                sourceElementId = dto.sourceElementId ?: 0L,
                `operator` = dto.`operator`.ordinal,
                numberValue = dto.numberValue,
                numberValueTo = dto.numberValueTo,
                stringValue = dto.stringValue,
                dictionaryEntryId = dto.dictionaryEntryId ?: 0L,
                booleanValue = dto.booleanValue ?: false,
                hasBooleanValue = dto.booleanValue != null,
                skuMetric = dto.skuMetric?.ordinal ?: -1,
                skuScopeKind = dto.skuScopeKind?.ordinal ?: -1,
                skuScopeId = dto.skuScopeId ?: 0L,
                sourceProperty = (dto.sourceProperty ?: MobileTaskRuleSourceProperty.VALUE).ordinal
            )
    }
}
