package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.EnumObjectAdapter
import unnamed.wb2

/**
 * This type has no subgroups field, so it cannot nest any further.
 */
data class MobileTaskRuleNestedSubgroupDto(
    @wb2(EnumObjectAdapter::class)
    val combineMode: MobileTaskRuleCombineMode,
    val conditions: List<MobileTaskRuleConditionDto>?
)
