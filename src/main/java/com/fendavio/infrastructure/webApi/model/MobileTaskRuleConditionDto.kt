package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.EnumObjectAdapter
import unnamed.wb2

/**
 * Nearly every field is nullable, so readers must handle absent values. numberValue and
 * numberValueTo are Strings, not numbers. sourceProperty defaults to null.
 */
data class MobileTaskRuleConditionDto(
    @wb2(EnumObjectAdapter::class)
    val sourceKind: MobileTaskRuleTargetKind,
    val sourceElementId: Long?,
    @wb2(EnumObjectAdapter::class)
    val operator: MobileTaskRuleOperator,
    val numberValue: String?,
    val numberValueTo: String?,
    val stringValue: String?,
    val dictionaryEntryId: Long?,
    val booleanValue: Boolean?,
    @wb2(EnumObjectAdapter::class)
    val skuMetric: MobileTaskRuleSkuMetric?,
    @wb2(EnumObjectAdapter::class)
    val skuScopeKind: MobileTaskRuleSkuScopeKind?,
    val skuScopeId: Long?,
    @wb2(EnumObjectAdapter::class)
    val sourceProperty: MobileTaskRuleSourceProperty? = null
)
