/*
 * One condition group: a combine mode plus lists of conditions and subgroups, either of which may
 * be null.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.EnumObjectAdapter
import com.google.gson.annotations.JsonAdapter

data class MobileTaskRuleConditionGroupDto(
    @JsonAdapter(EnumObjectAdapter::class)
    val combineMode: MobileTaskRuleCombineMode,
    val conditions: List<MobileTaskRuleConditionDto>?,
    val subgroups: List<MobileTaskRuleSubgroupDto>?
)
