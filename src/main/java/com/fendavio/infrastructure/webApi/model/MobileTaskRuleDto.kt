package com.fendavio.infrastructure.webApi.model

import com.fendavio.infrastructure.protocol.EnumObjectAdapter
import unnamed.wb2

/**
 * Only conditionGroups may be null, so treat a null list apart from an empty one.
 */
data class MobileTaskRuleDto(
    val id: Long,
    @wb2(EnumObjectAdapter::class)
    val targetKind: MobileTaskRuleTargetKind,
    val targetElementId: Long,
    @wb2(EnumObjectAdapter::class)
    val groupsCombineMode: MobileTaskRuleCombineMode,
    val conditionGroups: List<MobileTaskRuleConditionGroupDto>?
)
