/*
 * Innermost nesting level: a combine mode and a nullable list of conditions, with no further
 * subgroups.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.EnumObjectAdapter
import com.google.gson.annotations.JsonAdapter

data class MobileTaskRuleNestedSubgroupDto(
    @JsonAdapter(EnumObjectAdapter::class)
    val combineMode: MobileTaskRuleCombineMode,
    val conditions: List<MobileTaskRuleConditionDto>?
)
