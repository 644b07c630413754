/*
 * One rule condition on the wire: the source kind and optional element it reads, an operator, and
 * nullable operand fields, with numbers kept as strings.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.EnumObjectAdapter
import com.google.gson.annotations.JsonAdapter

data class MobileTaskRuleConditionDto(
    @JsonAdapter(EnumObjectAdapter::class)
    val sourceKind: MobileTaskRuleTargetKind,
    val sourceElementId: Long?,
    @JsonAdapter(EnumObjectAdapter::class)
    val operator: MobileTaskRuleOperator,
    val numberValue: String?,
    val numberValueTo: String?,
    val stringValue: String?,
    val dictionaryEntryId: Long?,
    val booleanValue: Boolean?,
    @JsonAdapter(EnumObjectAdapter::class)
    val skuMetric: MobileTaskRuleSkuMetric?,
    @JsonAdapter(EnumObjectAdapter::class)
    val skuScopeKind: MobileTaskRuleSkuScopeKind?,
    val skuScopeId: Long?,
    @JsonAdapter(EnumObjectAdapter::class)
    val sourceProperty: MobileTaskRuleSourceProperty? = null
)
