/*
 * Top-level rule: its id, the target kind and element it applies to, and how its condition groups
 * combine; the group list may be null.
 */
package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.EnumObjectAdapter
import com.google.gson.annotations.JsonAdapter

data class MobileTaskRuleDto(
    val id: Long,
    @JsonAdapter(EnumObjectAdapter::class)
    val targetKind: MobileTaskRuleTargetKind,
    val targetElementId: Long,
    @JsonAdapter(EnumObjectAdapter::class)
    val groupsCombineMode: MobileTaskRuleCombineMode,
    val conditionGroups: List<MobileTaskRuleConditionGroupDto>?
)
