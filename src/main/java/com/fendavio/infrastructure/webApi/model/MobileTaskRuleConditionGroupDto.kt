package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.EnumObjectAdapter
import unnamed.wb2

/**
 * Either list may be null, and null differs from empty; check both separately.
 */
data class MobileTaskRuleConditionGroupDto(
    @wb2(EnumObjectAdapter::class)
    val combineMode: MobileTaskRuleCombineMode,
    val conditions: List<MobileTaskRuleConditionDto>?,
    val subgroups: List<MobileTaskRuleSubgroupDto>?
)
