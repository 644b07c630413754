package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.EnumObjectAdapter
import unnamed.ValueAdapter

/**
 * combineMode is converted through EnumObjectAdapter; either list may be null rather than empty.
 */
data class MobileTaskRuleSubgroupDto(
    @field:ValueAdapter(EnumObjectAdapter::class)
    val combineMode: MobileTaskRuleCombineMode,
    val conditions: List<MobileTaskRuleConditionDto>?,
    val nestedSubgroups: List<MobileTaskRuleNestedSubgroupDto>?
)
