/*
 * Gson-mapped group that pairs a combine mode, read through EnumObjectAdapter, with optional lists
 * of conditions and nested subgroups.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.EnumObjectAdapter
import com.google.gson.annotations.JsonAdapter

/**
 * Both lists are nullable, so code reading them must handle null as well as empty.
 */
data class MobileTaskRuleSubgroupDto(
    @field:JsonAdapter(EnumObjectAdapter::class)
    val combineMode: MobileTaskRuleCombineMode,
    val conditions: List<MobileTaskRuleConditionDto>?,
    val nestedSubgroups: List<MobileTaskRuleNestedSubgroupDto>?
)
